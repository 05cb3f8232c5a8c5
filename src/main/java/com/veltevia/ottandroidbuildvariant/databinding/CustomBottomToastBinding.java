/*
 * Exposes a TextView root through a public field that the caller must set; getRoot returns that
 * field as it is.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomBottomToastBinding implements ViewBinding {
  @NonNull
  public TextView rootView;

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }
}
