/*
 * Holds a mutable RelativeLayout root that getRoot returns, null until a caller assigns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BannerAdFixedPosContainerBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
