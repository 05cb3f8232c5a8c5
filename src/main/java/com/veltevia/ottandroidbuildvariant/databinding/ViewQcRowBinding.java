package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Wraps a root that is itself a CheckedTextView; getRoot returns the public rootView field, which
 * this class never sets.
 */
public final class ViewQcRowBinding implements ViewBinding {
  @NonNull
  public CheckedTextView rootView;

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }
}
