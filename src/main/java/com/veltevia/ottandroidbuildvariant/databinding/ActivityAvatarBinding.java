/*
 * Inflates and binds the avatar screen, a LinearLayout holding a wrapped toolbar and a
 * FrameLayout. inflate creates the view tree detached, optionally attaches it to the parent, and
 * passes it to bind, which resolves actionbarWrapper, wraps it with ToolbarABinding.bind, then
 * finds frame. The first ID that cannot be found stops bind with a NullPointerException naming
 * that resource.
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

public final class ActivityAvatarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ToolbarABinding actionbarWrapper;

  @NonNull
  public final FrameLayout frame;

  public ActivityAvatarBinding(@NonNull LinearLayout rootView,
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
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflated layout root as the return value; attaching is done
    // explicitly below and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAvatarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarWrapper;
      View actionbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionbarWrapper == null) {
        break missingId;
      }
      // The wrapper is bound here, before frame is searched.
      ToolbarABinding binding_actionbarWrapper = ToolbarABinding.bind(actionbarWrapper);

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      return new ActivityAvatarBinding((LinearLayout) rootView, binding_actionbarWrapper,
          frame);
    }
    // For example, a missing frame leaves id at R.id.frame, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
