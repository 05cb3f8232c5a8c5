/*
 * Binds a RelativeLayout root holding a CustomMediaRouterButton. bind looks up the button by id
 * and throws a NullPointerException naming that id if it is absent. Otherwise it returns a binding
 * in which rlMediaRouteMaster is the root view itself.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.utils.CustomMediaRouterButton;

public final class ViewMediaRouteButtonBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final CustomMediaRouterButton btnMediaRoute;

  @NonNull
  public final RelativeLayout rlMediaRouteMaster;

  public ViewMediaRouteButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomMediaRouterButton btnMediaRoute, @NonNull RelativeLayout rlMediaRouteMaster) {
    this.rootView = rootView;
    this.btnMediaRoute = btnMediaRoute;
    this.rlMediaRouteMaster = rlMediaRouteMaster;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMediaRouteButtonBinding bind(@NonNull View rootView) {
    // Declared outside the block so the throw below can read which id was being searched.
    int id;
    // Only one lookup, so the only id that can reach the throw is R.id.btn_media_route.
    missingId: {
      id = R.id.btn_media_route;
      CustomMediaRouterButton btnMediaRoute = ViewBindings.findChildViewById(rootView, id);
      if (btnMediaRoute == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the passed view is not a RelativeLayout.
      RelativeLayout rlMediaRouteMaster = (RelativeLayout) rootView;

      return new ViewMediaRouteButtonBinding((RelativeLayout) rootView, btnMediaRoute,
          rlMediaRouteMaster);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
