/*
 * Holds a LinearLayout root in a public mutable field that callers must fill; getRoot hands back
 * that field, which is null until assigned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class CustomDialogPrNrBinding implements ViewBinding {
  public LinearLayout rootView;

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }
}
