/*
 * getRoot hands back the public, reassignable rootView field as is, which stays null until a
 * ConstraintLayout is assigned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemShortsPlayerBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
