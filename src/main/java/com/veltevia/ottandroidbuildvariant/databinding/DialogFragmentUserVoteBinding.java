/*
 * Builds a typed holder for the views of the user vote dialog layout: a root ConstraintLayout, a
 * close icon and its holder, upvote and downvote texts with their holder rows, and a
 * RelativeLayout. inflate creates the layout from resources and hands the new root to bind, which
 * looks up each child by id and either fills every final field or throws. Callers reach the views
 * through the public fields and the root through getRoot, and none of the fields change after
 * construction.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class DialogFragmentUserVoteBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView ibCloseDialog;

  @NonNull
  public final LinearLayout ibCloseDialogHolder;

  @NonNull
  public final TextView ibDownvote;

  @NonNull
  public final TextView ibUpvote;

  @NonNull
  public final LinearLayout layoutIbDownvote;

  @NonNull
  public final LinearLayout layoutIbUpvote;

  @NonNull
  public final RelativeLayout rlDialogFragmentUserVote;

  public DialogFragmentUserVoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ibCloseDialog, @NonNull LinearLayout ibCloseDialogHolder,
      @NonNull TextView ibDownvote, @NonNull TextView ibUpvote,
      @NonNull LinearLayout layoutIbDownvote, @NonNull LinearLayout layoutIbUpvote,
      @NonNull RelativeLayout rlDialogFragmentUserVote) {
    this.rootView = rootView;
    this.ibCloseDialog = ibCloseDialog;
    this.ibCloseDialogHolder = ibCloseDialogHolder;
    this.ibDownvote = ibDownvote;
    this.ibUpvote = ibUpvote;
    this.layoutIbDownvote = layoutIbDownvote;
    this.layoutIbUpvote = layoutIbUpvote;
    this.rlDialogFragmentUserVote = rlDialogFragmentUserVote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUserVoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater build layout params from the
    // parent while leaving the view detached, so attaching below is a separate step; with a null
    // parent and attachToParent true, the addView call throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_user_vote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUserVoteBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is stored before its lookup so that, after a break, the variable names the view
      // that was not found; if both ibDownvote and ibUpvote are absent, ibDownvote is reported
      // because it is checked first.
      id = R.id.ibCloseDialog;
      ImageView ibCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseDialog == null) {
        break missingId;
      }

      id = R.id.ibCloseDialogHolder;
      LinearLayout ibCloseDialogHolder = ViewBindings.findChildViewById(rootView, id);
      if (ibCloseDialogHolder == null) {
        break missingId;
      }

      id = R.id.ibDownvote;
      TextView ibDownvote = ViewBindings.findChildViewById(rootView, id);
      if (ibDownvote == null) {
        break missingId;
      }

      id = R.id.ibUpvote;
      TextView ibUpvote = ViewBindings.findChildViewById(rootView, id);
      if (ibUpvote == null) {
        break missingId;
      }

      id = R.id.layoutIbDownvote;
      LinearLayout layoutIbDownvote = ViewBindings.findChildViewById(rootView, id);
      if (layoutIbDownvote == null) {
        break missingId;
      }

      id = R.id.layoutIbUpvote;
      LinearLayout layoutIbUpvote = ViewBindings.findChildViewById(rootView, id);
      if (layoutIbUpvote == null) {
        break missingId;
      }

      id = R.id.rlDialogFragmentUserVote;
      RelativeLayout rlDialogFragmentUserVote = ViewBindings.findChildViewById(rootView, id);
      if (rlDialogFragmentUserVote == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new DialogFragmentUserVoteBinding((ConstraintLayout) rootView, ibCloseDialog,
          ibCloseDialogHolder, ibDownvote, ibUpvote, layoutIbDownvote, layoutIbUpvote,
          rlDialogFragmentUserVote);
    }
    // getResourceName yields the full package:type/entry name for the id, so the message points
    // straight at the layout entry that lacks the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
