/*
 * Binds an ad container: a RelativeLayout root holding an AdManagerAdView. bind stores the root as
 * both root and container. It throws a NullPointerException naming the adView ID if the lookup
 * finds no such view.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.gms.ads.admanager.AdManagerAdView;

public final class ViewAdmobVideoDetailsBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final AdManagerAdView adView;

  @NonNull
  public final RelativeLayout container;

  /**
   * Parameter order is root, container, adView, unlike the field order; bind passes them in this
   * order.
   */
  public ViewAdmobVideoDetailsBinding(@NonNull RelativeLayout root,
      @NonNull RelativeLayout container, @NonNull AdManagerAdView adView) {
    this.root = root;
    this.container = container;
    this.adView = adView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewAdmobVideoDetailsBinding bind(@NonNull View rootView) {
    // The cast sits outside the labelled block, so a root that is not a RelativeLayout throws
    // ClassCastException before any lookup.
    RelativeLayout container = (RelativeLayout) rootView;

    // A missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.adView;
      AdManagerAdView adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      return new ViewAdmobVideoDetailsBinding((RelativeLayout) rootView, container, adView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
