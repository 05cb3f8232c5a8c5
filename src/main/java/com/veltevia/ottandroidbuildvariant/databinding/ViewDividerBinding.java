/*
 * Gives a LinearLayout root through ViewBinding; getRoot returns the public rootView field as last
 * assigned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewDividerBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }
}
