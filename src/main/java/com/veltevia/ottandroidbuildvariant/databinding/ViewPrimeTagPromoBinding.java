package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Exposes a RelativeLayout root through getRoot; the public rootView field is not assigned here,
 * so callers supply it.
 */
public final class ViewPrimeTagPromoBinding implements ViewBinding {
  @NonNull
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
