/*
 * Wraps a ConstraintLayout for the ViewBinding interface; getRoot returns the public root field,
 * which stays null until a caller assigns it.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewBplayerPromoWidgetBinding implements ViewBinding {
  public ConstraintLayout root;

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }
}
