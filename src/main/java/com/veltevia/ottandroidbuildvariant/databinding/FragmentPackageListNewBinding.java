/*
 * Exposes a NestedScrollView as the binding root through a public, mutable field that getRoot
 * returns unchanged.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class FragmentPackageListNewBinding implements ViewBinding {
  public NestedScrollView rootView;

  @Override
  public NestedScrollView getRoot() {
    return rootView;
  }
}
