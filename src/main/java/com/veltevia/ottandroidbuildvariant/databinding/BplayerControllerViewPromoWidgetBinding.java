/*
 * Holds a mutable RelativeLayout root, returned by getRoot and null until a caller assigns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BplayerControllerViewPromoWidgetBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
