/*
 * Wraps the bottom_sheet_comments layout: a ConstraintLayout root that doubles as the sheet
 * container, a progress bar and message, two included sub-layouts, a list holder and a comment
 * RecyclerView. inflate builds the tree and passes it to bind. bind resolves seven child ids in
 * order, wraps the two included views in their own bindings, and throws naming the first id it
 * cannot find. The single inflate overload makes the caller choose the parent and whether to
 * attach.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class BottomSheetCommentsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottomSheet;

  @NonNull
  public final ContentLoadingProgressBar clProgressBar;

  /**
   * Holds the binding built from the included header view, not the view itself.
   */
  @NonNull
  public final HeaderBottomSheetBinding inHeaderBottom;

  @NonNull
  public final LayoutCommentInputBinding layoutCommentInput;

  @NonNull
  public final LinearLayout llBottomSheet;

  @NonNull
  public final LinearLayout llProgressMessage;

  @NonNull
  public final RelativeLayout rlListHolder;

  @NonNull
  public final RecyclerView rvCommentMessages;

  @NonNull
  public final TextView tvProgressMessage;

  public BottomSheetCommentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottomSheet,
      @NonNull ContentLoadingProgressBar clProgressBar,
      @NonNull HeaderBottomSheetBinding inHeaderBottom,
      @NonNull LayoutCommentInputBinding layoutCommentInput,
      @NonNull LinearLayout llBottomSheet, @NonNull LinearLayout llProgressMessage,
      @NonNull RelativeLayout rlListHolder, @NonNull RecyclerView rvCommentMessages,
      @NonNull TextView tvProgressMessage) {
    this.rootView = rootView;
    this.clBottomSheet = clBottomSheet;
    this.clProgressBar = clProgressBar;
    this.inHeaderBottom = inHeaderBottom;
    this.layoutCommentInput = layoutCommentInput;
    this.llBottomSheet = llBottomSheet;
    this.llProgressMessage = llProgressMessage;
    this.rlListHolder = rlListHolder;
    this.rvCommentMessages = rvCommentMessages;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCommentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only. The actual attachment is the addView below, done only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_comments, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCommentsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Checks stop at the first absent id in this order. If layoutCommentInput and
    // tvProgressMessage are both absent, only layoutCommentInput is reported.
    missingId: {
      // clBottomSheet is the root itself, cast rather than looked up, so it can never trigger the
      // missing-id path. A root of another type throws ClassCastException here, before any lookup.
      ConstraintLayout clBottomSheet = (ConstraintLayout) rootView;

      id = R.id.clProgressBar;
      ContentLoadingProgressBar clProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.inHeaderBottom;
      View inHeaderBottom = ViewBindings.findChildViewById(rootView, id);
      if (inHeaderBottom == null) {
        break missingId;
      }
      // The header is found as a plain View and handed to HeaderBottomSheetBinding.bind. Only the
      // resulting binding is kept.
      HeaderBottomSheetBinding binding_inHeaderBottom = HeaderBottomSheetBinding.bind(inHeaderBottom);

      id = R.id.layoutCommentInput;
      View layoutCommentInput = ViewBindings.findChildViewById(rootView, id);
      if (layoutCommentInput == null) {
        break missingId;
      }
      // The comment input is handled the same way: found as a View, then wrapped by
      // LayoutCommentInputBinding.bind.
      LayoutCommentInputBinding binding_layoutCommentInput = LayoutCommentInputBinding.bind(layoutCommentInput);

      id = R.id.llBottomSheet;
      LinearLayout llBottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (llBottomSheet == null) {
        break missingId;
      }

      id = R.id.llProgressMessage;
      LinearLayout llProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (llProgressMessage == null) {
        break missingId;
      }

      id = R.id.rlListHolder;
      RelativeLayout rlListHolder = ViewBindings.findChildViewById(rootView, id);
      if (rlListHolder == null) {
        break missingId;
      }

      id = R.id.rvCommentMessages;
      RecyclerView rvCommentMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvCommentMessages == null) {
        break missingId;
      }

      id = R.id.tvProgressMessage;
      TextView tvProgressMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressMessage == null) {
        break missingId;
      }

      // rootView and clBottomSheet are passed the same object, so both fields point to one
      // ConstraintLayout.
      return new BottomSheetCommentsBinding((ConstraintLayout) rootView, clBottomSheet,
          clProgressBar, binding_inHeaderBottom, binding_layoutCommentInput, llBottomSheet,
          llProgressMessage, rlListHolder, rvCommentMessages, tvProgressMessage);
    }
    // id still holds the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
