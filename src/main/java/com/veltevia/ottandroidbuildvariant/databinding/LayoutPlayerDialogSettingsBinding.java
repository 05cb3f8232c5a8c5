/*
 * getRoot hands back the public, reassignable rootView field as is; it stays null until something
 * assigns a ConstraintLayout.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutPlayerDialogSettingsBinding implements ViewBinding {
  public ConstraintLayout rootView;

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
