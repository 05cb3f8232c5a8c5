/*
 * Minimal binding over a ConstraintLayout: getRoot returns the view assigned to rootView, and
 * view6 holds a ViewPrimeTagBinding that callers assign.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellContentLandscapeCsBinding implements ViewBinding {
  public ConstraintLayout rootView;

  public ViewPrimeTagBinding view6;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
