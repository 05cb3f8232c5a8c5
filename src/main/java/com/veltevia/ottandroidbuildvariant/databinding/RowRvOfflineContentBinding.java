/*
 * Binds the fourteen views of the row_rv_offline_content layout, under a LinearLayout root, into
 * one object whose fields never change. Both inflate() overloads inflate the layout detached and
 * pass it to bind(). The one-argument form has no parent, so the root gets no parent-specific
 * layout params. bind() searches for each child by ID in a fixed order and throws on the first one
 * missing, so a binding never holds a null view. Several fields are named differently from their
 * IDs: durationText comes from tvDuration, expireText from tvExpire, logoImage from ivLogo,
 * rightIcon from ivRight, sizeText from tvSize and titleText from tvTitle.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

import com.google.android.material.checkbox.MaterialCheckBox;

/**
 * The Binding of the View "row_rv_offline_content.xml"
 */
public final class RowRvOfflineContentBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialCheckBox cbSelected;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final TextView expireText;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPause;

  /**
   * findChildViewById skips the root view itself, so this is a descendant found by the llParent ID
   * and a separate view from root.
   */
  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rlProgressBar;

  @NonNull
  public final TextView sizeText;

  @NonNull
  public final TextView titleText;

  /**
   * Typed as plain View, so any view class carrying this ID satisfies bind().
   */
  @NonNull
  public final View viewBar;

  public RowRvOfflineContentBinding(@NonNull LinearLayout root, @NonNull MaterialCheckBox cbSelected, @NonNull TextView durationText, @NonNull TextView expireText, @NonNull ImageView ivDelete, @NonNull ImageView ivPause, @NonNull LinearLayout llParent, @NonNull ImageView logoImage, @NonNull ProgressBar progressBar, @NonNull ImageView rightIcon, @NonNull RelativeLayout rlProgressBar, @NonNull TextView sizeText, @NonNull TextView titleText, @NonNull View viewBar) {
    this.root = root;
    this.cbSelected = cbSelected;
    this.durationText = durationText;
    this.expireText = expireText;
    this.ivDelete = ivDelete;
    this.ivPause = ivPause;
    this.llParent = llParent;
    this.logoImage = logoImage;
    this.progressBar = progressBar;
    this.rightIcon = rightIcon;
    this.rlProgressBar = rlProgressBar;
    this.sizeText = sizeText;
    this.titleText = titleText;
    this.viewBar = viewBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowRvOfflineContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the row comes back unattached and the caller adds it
    // where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowRvOfflineContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated detached, and attaching is left to addView below, so both
    // paths build the binding the same way. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.row_rv_offline_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowRvOfflineContentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so breaking out leaves id at the view that
    // failed. For example, a layout lacking tvSize passes cbSelected through rlProgressBar and
    // then reports tvSize.
    missingId: {
      id = R.id.cbSelected;
      MaterialCheckBox cbSelected = ViewBindings.findChildViewById(rootView, id);
      if (cbSelected == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }

      id = R.id.tvExpire;
      TextView expireText = ViewBindings.findChildViewById(rootView, id);
      if (expireText == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivPause;
      ImageView ivPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.llParent;
      LinearLayout llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.ivRight;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.rlProgressBar;
      RelativeLayout rlProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rlProgressBar == null) {
        break missingId;
      }

      id = R.id.tvSize;
      TextView sizeText = ViewBindings.findChildViewById(rootView, id);
      if (sizeText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewBar;
      View viewBar = ViewBindings.findChildViewById(rootView, id);
      if (viewBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout. Any other root type fails here with
      // ClassCastException, after all the children have already been found.
      return new RowRvOfflineContentBinding((LinearLayout) rootView, cbSelected, durationText, expireText, ivDelete, ivPause, llParent, logoImage, progressBar, rightIcon, rlProgressBar, sizeText, titleText, viewBar);
    }
    // Converts the numeric ID into its resource name, so the exception says which view the layout
    // lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
