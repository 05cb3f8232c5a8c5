/*
 * Binds the bsd_account_merge layout to typed fields: a LinearLayout root holding negative,
 * neutral and positive buttons, an icon, title and message text, and a button container. inflate
 * builds the view tree and hands it to bind. bind looks up each required child by id and either
 * returns a fully populated binding or throws, naming the first missing id. The constructor only
 * stores references, so instances normally come from inflate or bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class BsdAccountMergeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btNegative;

  @NonNull
  public final MaterialButton btNeutral;

  @NonNull
  public final MaterialButton btPositive;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Same object as rootView; bind passes the cast root view for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewButtonContainer;

  public BsdAccountMergeBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btNegative, @NonNull MaterialButton btNeutral,
      @NonNull MaterialButton btPositive, @NonNull ImageView ivIcon, @NonNull LinearLayout root,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewButtonContainer) {
    this.rootView = rootView;
    this.btNegative = btNegative;
    this.btNeutral = btNeutral;
    this.btPositive = btPositive;
    this.ivIcon = ivIcon;
    this.root = root;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.viewButtonContainer = viewButtonContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdAccountMergeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent only supplies layout params, then attaches
    // separately below; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bsd_account_merge, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdAccountMergeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // Labeled block: any failed lookup breaks to the throw below with id still holding that view's
    // id, so the first missing child in this order is reported. For example, if btNeutral is
    // absent the message names btNeutral even when later views are missing too.
    missingId: {
      id = R.id.btNegative;
      MaterialButton btNegative = ViewBindings.findChildViewById(rootView, id);
      if (btNegative == null) {
        break missingId;
      }

      id = R.id.btNeutral;
      MaterialButton btNeutral = ViewBindings.findChildViewById(rootView, id);
      if (btNeutral == null) {
        break missingId;
      }

      id = R.id.btPositive;
      MaterialButton btPositive = ViewBindings.findChildViewById(rootView, id);
      if (btPositive == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      // No lookup is needed for root; the cast throws ClassCastException if the layout's top view
      // is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewButtonContainer;
      ConstraintLayout viewButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (viewButtonContainer == null) {
        break missingId;
      }

      return new BsdAccountMergeBinding((LinearLayout) rootView, btNegative, btNeutral, btPositive,
          ivIcon, root, tvMsg, tvTitle, viewButtonContainer);
    }
    // Reached only after a break; getResourceName turns the stored int id into its
    // package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
