/*
 * Holds a ConstraintLayout root and an action bar binding in public fields that nothing here sets;
 * both stay null until assigned, and getRoot returns root unchanged.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityContentSelector2Binding implements ViewBinding {
  @NonNull
  public ConstraintLayout root;

  @NonNull
  public ActionbarBinding actionbar;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return this.root;
  }
}
