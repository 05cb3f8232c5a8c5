/*
 * Wraps a layout whose only bound view is its FrameLayout root, exposing it both as the root and
 * as container. bind performs no child lookups.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FragmentErrorContainerBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout container;

  public FragmentErrorContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.container = container;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentErrorContainerBinding bind(@NonNull View rootView) {
    // Rejects null explicitly so the failure names rootView instead of surfacing later from the
    // cast or from use.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout container = (FrameLayout) rootView;
    // rootView and container are the same object, so changes through either field affect one view.
    return new FragmentErrorContainerBinding(container, container);
  }
}
