/*
 * Holds a plain View root in a public mutable field set by callers; getRoot returns that field,
 * which is null if it was never assigned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ExoStyledPlayerViewBinding implements ViewBinding {
  public View rootView;

  @Override
  public View getRoot() {
    return rootView;
  }
}
