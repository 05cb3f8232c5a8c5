/*
 * Wraps the activity_video_details2 layout, whose only bound view is its ConstraintLayout root.
 * inflate builds the tree and bind wraps it without looking up any children.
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

public final class ActivityVideoDetails2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ActivityVideoDetails2Binding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVideoDetails2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVideoDetails2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params. Attachment happens below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_video_details2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVideoDetails2Binding bind(@NonNull View rootView) {
    // This explicit null check is the only failure bind reports by message, since there are no
    // child ids to name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout fails here with ClassCastException.
    return new ActivityVideoDetails2Binding((ConstraintLayout) rootView);
  }
}
