/*
 * Holds a mutable LinearLayout root that nothing here assigns; getRoot returns whatever a caller
 * last set, null before that.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class SectionSliderBinding implements ViewBinding {

  @NonNull
  public LinearLayout root;

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }
}
