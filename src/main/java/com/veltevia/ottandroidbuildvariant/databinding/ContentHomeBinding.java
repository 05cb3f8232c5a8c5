/*
 * Binds an already inflated view tree whose FrameLayout root contains actionBar, container,
 * homeProgress and layoutError. No inflate method is offered, so the caller must supply the root.
 * bind resolves the four ids in order, wraps actionBar and layoutError in ActionbarBinding and
 * FragmentErrorContainerBinding, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ContentHomeBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ActionbarBinding actionBar;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ProgressBar homeProgress;

  @NonNull
  public final FragmentErrorContainerBinding layoutError;

  public ContentHomeBinding(@NonNull FrameLayout rootView, @NonNull ActionbarBinding actionBar,
      @NonNull FrameLayout container, @NonNull FrameLayout frameLayout,
      @NonNull ProgressBar homeProgress, @NonNull FragmentErrorContainerBinding layoutError) {
    this.rootView = rootView;
    this.actionBar = actionBar;
    this.container = container;
    this.frameLayout = frameLayout;
    this.homeProgress = homeProgress;
    this.layoutError = layoutError;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentHomeBinding bind(@NonNull View rootView) {
    // A missing child view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.actionBar;
      View actionBar = ViewBindings.findChildViewById(rootView, id);
      if (actionBar == null) {
        break missingId;
      }
      ActionbarBinding binding_actionBar = ActionbarBinding.bind(actionBar);

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // frameLayout is the root itself rather than a child, so the frameLayout and rootView fields
      // reference the same object.
      FrameLayout frameLayout = (FrameLayout) rootView;

      id = R.id.homeProgress;
      ProgressBar homeProgress = ViewBindings.findChildViewById(rootView, id);
      if (homeProgress == null) {
        break missingId;
      }

      // layoutError is checked last, so when both container and layoutError are absent, the
      // message names container.
      id = R.id.layoutError;
      View layoutError = ViewBindings.findChildViewById(rootView, id);
      if (layoutError == null) {
        break missingId;
      }
      FragmentErrorContainerBinding binding_layoutError = FragmentErrorContainerBinding.bind(layoutError);

      // The cast needs a FrameLayout root; otherwise ClassCastException is thrown even after every
      // lookup succeeded.
      return new ContentHomeBinding((FrameLayout) rootView, binding_actionBar, container,
          frameLayout, homeProgress, binding_layoutError);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
