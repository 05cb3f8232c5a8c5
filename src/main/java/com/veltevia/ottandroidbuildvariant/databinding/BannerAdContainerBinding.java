/*
 * Holds mutable references to a RelativeLayout root, an ad container and an ad view. All three
 * stay null until a caller assigns them.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BannerAdContainerBinding implements ViewBinding {
  public RelativeLayout rootView;

  public RelativeLayout adContainer;

  public View adView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
