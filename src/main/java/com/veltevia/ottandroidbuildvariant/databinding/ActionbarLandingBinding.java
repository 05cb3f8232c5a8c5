/*
 * Holds the back-bar root FrameLayout and its ivBack image. It offers only bind, not inflate, so
 * it wraps a view that is already inflated, as ContentLandingBinding does for its actionbar
 * include.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Binds the home back bar.
 */
public final class ActionbarLandingBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView ivBack;

  public ActionbarLandingBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActionbarLandingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        // Leaves the block with id still holding R.id.ivBack, so the exception below names that
        // view.
        break missingId;
      }

      // The root passed in must be a FrameLayout, otherwise the cast throws ClassCastException.
      return new ActionbarLandingBinding((FrameLayout) rootView, ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
