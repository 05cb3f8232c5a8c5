/*
 * Wraps a FrameLayout for the ViewBinding interface; getRoot returns the public root field, which
 * nothing here assigns.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewBplayerBinding implements ViewBinding {
  public FrameLayout root;

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }
}
