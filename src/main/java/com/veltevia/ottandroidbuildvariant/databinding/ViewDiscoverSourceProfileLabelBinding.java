/*
 * Wraps a LinearLayout for the ViewBinding interface; getRoot returns the public rootView field,
 * null until some caller sets it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDiscoverSourceProfileLabelBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
