/*
 * Wraps the nav-host base layout, whose ConstraintLayout root has no child views exposed, so
 * binding needs no lookups. inflate expands the layout and may attach it to a parent before
 * calling bind.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.veltevia.bioscope.R;

public final class ActivityNavHostBaseBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityNavHostBaseBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavHostBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavHostBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_nav_host_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavHostBaseBinding bind(@NonNull View rootView) {
    // With no child lookup to touch rootView, null is checked explicitly; otherwise the cast below
    // would accept null and build a binding with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException.
    return new ActivityNavHostBaseBinding((ConstraintLayout) rootView);
  }
}
