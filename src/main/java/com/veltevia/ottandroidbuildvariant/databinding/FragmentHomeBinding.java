/*
 * Exposes a RelativeLayout as the binding root through a public, non-final field that callers
 * assign themselves.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentHomeBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
