/*
 * Binds the my-download layout, a RelativeLayout root holding an included action bar sub-layout
 * and a fragment container. inflate expands the layout, may attach it to a parent, and calls bind,
 * which looks up both children by ID in order and throws a NullPointerException naming the first
 * one missing.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Generated class
 * **/
public final class ActivityMyDownloadBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Typed binding of the included action bar, not the raw view; its fields reach the action bar's
   * own children.
   */
  @NonNull
  public final ActionbarBinding actionbarWrapper;

  @NonNull
  public final FragmentContainerView fcvDownload;

  public ActivityMyDownloadBinding(@NonNull RelativeLayout rootView,
      @NonNull ActionbarBinding actionbarWrapper, @NonNull FragmentContainerView fcvDownload) {
    this.rootView = rootView;
    this.actionbarWrapper = actionbarWrapper;
    this.fcvDownload = fcvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_my_download, parent, false);
    // Attachment happens before bind, so if bind throws the root stays added to parent; parent
    // must be non-null here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyDownloadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionbarWrapper;
      View actionbarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (actionbarWrapper == null) {
        break missingId;
      }
      // The action bar's own bind runs its checks before fcvDownload is looked up.
      ActionbarBinding binding_actionbarWrapper = ActionbarBinding.bind(actionbarWrapper);

      id = R.id.fcvDownload;
      FragmentContainerView fcvDownload = ViewBindings.findChildViewById(rootView, id);
      if (fcvDownload == null) {
        break missingId;
      }

      return new ActivityMyDownloadBinding((RelativeLayout) rootView, binding_actionbarWrapper,
          fcvDownload);
    }
    // id still holds whichever lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
