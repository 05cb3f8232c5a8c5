/*
 * Holds a LinearLayout root in a public, mutable field; getRoot returns it, so it must be set
 * before use.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CustomDialogDownloadQualityBinding implements ViewBinding {
  @NonNull
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
