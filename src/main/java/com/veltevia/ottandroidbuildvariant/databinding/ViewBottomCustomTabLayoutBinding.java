/*
 * Binds a tab layout row whose root is a RelativeLayout. bind casts the root, finds the single
 * required TabLayout child by id, and builds the binding, or throws a NullPointerException naming
 * that id when it is absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.tabs.TabLayout;

public final class ViewBottomCustomTabLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rootLayout;

  @NonNull
  public final TabLayout tabLayoutGlobal;

  public ViewBottomCustomTabLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rootLayout, @NonNull TabLayout tabLayoutGlobal) {
    this.rootView = rootView;
    this.rootLayout = rootLayout;
    this.tabLayoutGlobal = tabLayoutGlobal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBottomCustomTabLayoutBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of another type fails with ClassCastException
    // even when the tab child exists. The result also fills both rootView and rootLayout.
    RelativeLayout rootLayout = (RelativeLayout) rootView;

    int id;
    missingId: {
      id = R.id.tabLayoutGlobal;
      TabLayout tabLayoutGlobal = ViewBindings.findChildViewById(rootView, id);
      if (tabLayoutGlobal == null) {
        break missingId;
      }

      return new ViewBottomCustomTabLayoutBinding((RelativeLayout) rootView, rootLayout,
          tabLayoutGlobal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
