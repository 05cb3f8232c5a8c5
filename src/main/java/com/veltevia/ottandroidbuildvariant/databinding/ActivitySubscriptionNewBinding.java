/*
 * Binds the activity_subscription_new layout, whose LinearLayout root holds an included toolbar,
 * wrapped in ToolbarABinding, and a FrameLayout named frame. inflate builds the tree and passes
 * its root to bind, which resolves the toolbar first, then the frame, and throws naming the first
 * id it cannot find.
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

public final class ActivitySubscriptionNewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding created by ToolbarABinding.bind from the view with id actionbarWrapper.
   */
  @NonNull
  public final ToolbarABinding actionbarWrapper;

  @NonNull
  public final FrameLayout frame;

  public ActivitySubscriptionNewBinding(@NonNull LinearLayout rootView,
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
  public static ActivitySubscriptionNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout params; the addView below attaches, and it needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_subscription_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubscriptionNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id names the current lookup, so a break reports the first absent view; an absent
    // actionbarWrapper is reported even when frame is also absent.
    missingId: {
      id = R.id.actionbarWrapper;
      View actionbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionbarWrapper == null) {
        break missingId;
      }
      ToolbarABinding binding_actionbarWrapper = ToolbarABinding.bind(actionbarWrapper);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // Unlike the other screens here, this root must be a LinearLayout; the cast throws
      // ClassCastException otherwise.
      return new ActivitySubscriptionNewBinding((LinearLayout) rootView,
          binding_actionbarWrapper, frame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
