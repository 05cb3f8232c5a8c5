/*
 * Exposes only a public, mutable ConstraintLayout root that nothing here assigns, so getRoot
 * returns null until a caller sets root.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class SectionPromoTvBinding implements ViewBinding {

  @NonNull
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
