/*
 * Minimal view binding over a RelativeLayout: getRoot returns whatever view callers have assigned
 * to the public rootView field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

public final class BplayerTrailerControllerViewBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }
}
