/*
 * Minimal binding over a ConstraintLayout; getRoot returns whatever view callers have assigned to
 * the public rootView field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CellContentLandscapeGridLargeBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
