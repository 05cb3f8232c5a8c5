/*
 * Wraps a RelativeLayout that callers set on the public field; getRoot returns it, and it is null
 * until assigned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Generated class
 * **/
public final class ActivityOfflinePlayerBinding implements ViewBinding {
  public RelativeLayout rootView;

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
