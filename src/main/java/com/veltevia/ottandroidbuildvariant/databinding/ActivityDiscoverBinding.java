/*
 * Inflates the discover screen's LinearLayout and binds its toolbar wrapper and frame, from the
 * activity_discover layout. inflate never attaches during inflation and adds the root to the
 * parent afterwards only when asked. bind then resolves actionbarWrapper through
 * ToolbarABinding.bind before looking for frame, and throws for the first ID it cannot find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ActivityDiscoverBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarABinding actionbarWrapper;

  @NonNull
  public final FrameLayout frame;

  public ActivityDiscoverBinding(@NonNull LinearLayout rootView,
      @NonNull ToolbarABinding actionbarWrapper, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.actionbarWrapper = actionbarWrapper;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller decides where to add the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDiscoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the inflated root rather than the parent because the attach flag is false; with
    // attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_discover, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDiscoverBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarWrapper;
      View actionbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionbarWrapper == null) {
        break missingId;
      }
      // The wrapper is bound before frame is searched, so its lookups run first.
      ToolbarABinding binding_actionbarWrapper = ToolbarABinding.bind(actionbarWrapper);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ActivityDiscoverBinding((LinearLayout) rootView, binding_actionbarWrapper,
          frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Here id still holds the last lookup attempted, either actionbarWrapper or frame.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
