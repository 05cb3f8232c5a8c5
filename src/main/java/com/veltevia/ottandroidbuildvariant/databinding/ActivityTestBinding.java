/*
 * Wraps the activity_test layout in typed references to its root LinearLayout, an included action
 * bar, three MaterialButtons and a FrameLayout. inflate builds the view tree and hands it to bind.
 * bind looks up each child by id in a fixed order. It returns a filled instance, or throws naming
 * the first id it could not find.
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
import com.google.android.material.button.MaterialButton;

public final class ActivityTestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final MaterialButton btDialog;

  @NonNull
  public final MaterialButton btTestConfig;

  @NonNull
  public final MaterialButton btTheme;

  @NonNull
  public final FrameLayout frame;

  public ActivityTestBinding(@NonNull LinearLayout rootView, @NonNull ActionbarBinding actionbar,
      @NonNull MaterialButton btDialog, @NonNull MaterialButton btTestConfig,
      @NonNull MaterialButton btTheme, @NonNull FrameLayout frame) {
    this.rootView = rootView;
    this.actionbar = actionbar;
    this.btDialog = btDialog;
    this.btTestConfig = btTestConfig;
    this.btTheme = btTheme;
    this.frame = frame;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is left to
    // the addView below, so both paths end in the same bind call.
    View root = inflater.inflate(R.layout.activity_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A failed lookup breaks out of this block with id still set to that view. If both btDialog
    // and frame are absent, the error names btDialog, and frame is never looked up.
    missingId: {
      id = R.id.actionbar;
      View actionbar = ViewBindings.findChildViewById(rootView, id);
      if (actionbar == null) {
        break missingId;
      }
      // The action bar is found as a plain View and passed to ActionbarBinding.bind, whose result
      // becomes the actionbar field.
      ActionbarBinding binding_actionbar = ActionbarBinding.bind(actionbar);

      id = R.id.btDialog;
      MaterialButton btDialog = ViewBindings.findChildViewById(rootView, id);
      if (btDialog == null) {
        break missingId;
      }

      id = R.id.btTestConfig;
      MaterialButton btTestConfig = ViewBindings.findChildViewById(rootView, id);
      if (btTestConfig == null) {
        break missingId;
      }

      id = R.id.btTheme;
      MaterialButton btTheme = ViewBindings.findChildViewById(rootView, id);
      if (btTheme == null) {
        break missingId;
      }

      id = R.id.frame;
      FrameLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, otherwise a ClassCastException is thrown
      // here.
      return new ActivityTestBinding((LinearLayout) rootView, binding_actionbar, btDialog,
          btTestConfig, btTheme, frame);
    }
    // getResourceName gives the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
