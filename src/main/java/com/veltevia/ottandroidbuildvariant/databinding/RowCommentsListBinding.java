/*
 * Holds direct references to the LinearLayout root of row_comments_list and its four child views,
 * so callers can set text and click handling without repeated lookups. Both inflate methods create
 * the layout and hand its root to bind. bind finds each required child by id, stops at the first
 * one that is absent and throws an error naming it. Otherwise it builds the binding through the
 * constructor, and every field is final once built.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * The Binding of the View "row_comments_list.xml"
 */
public final class RowCommentsListBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView commentOptionButton;

  @NonNull
  public final TextView messageText;

  @NonNull
  public final TextView messageTimeText;

  @NonNull
  public final TextView userNameText;

  public RowCommentsListBinding(@NonNull LinearLayout root, @NonNull ImageView commentOptionButton, @NonNull TextView messageText, @NonNull TextView messageTimeText, @NonNull TextView userNameText) {
    this.root = root;
    this.commentOptionButton = commentOptionButton;
    this.messageText = messageText;
    this.messageTimeText = messageTimeText;
    this.userNameText = userNameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowCommentsListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot generate layout params for the root. The XML's layout_*
    // attributes on the root are therefore dropped until the row is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowCommentsListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so the return value is the row's own
    // root rather than parent, while parent still supplies its layout params. Attaching is then
    // done by hand below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_comments_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowCommentsListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivCommentOption;
      ImageView commentOptionButton = ViewBindings.findChildViewById(rootView, id);
      if (commentOptionButton == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView messageTimeText = ViewBindings.findChildViewById(rootView, id);
      if (messageTimeText == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView userNameText = ViewBindings.findChildViewById(rootView, id);
      if (userNameText == null) {
        break missingId;
      }

      return new RowCommentsListBinding((LinearLayout) rootView, commentOptionButton, messageText, messageTimeText, userNameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
