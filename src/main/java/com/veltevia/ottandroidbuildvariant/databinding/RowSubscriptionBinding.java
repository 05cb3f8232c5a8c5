/*
 * Binds a subscription row laid out in a ConstraintLayout: an unsubscribe button plus text views
 * for expiry date, price, subscription type and title. inflate creates the tree from
 * R.layout.row_subscription and passes its root to bind. bind resolves the five child IDs in a
 * fixed order and builds the binding only when all are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class RowSubscriptionBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton unsubscribeButton;

  @NonNull
  public final TextView expireDate;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView subscriptionType;

  @NonNull
  public final TextView title;

  public RowSubscriptionBinding(@NonNull ConstraintLayout root,
      @NonNull MaterialButton unsubscribeButton, @NonNull TextView expireDate,
      @NonNull TextView price, @NonNull TextView subscriptionType, @NonNull TextView title) {
    this.root = root;
    this.unsubscribeButton = unsubscribeButton;
    this.expireDate = expireDate;
    this.price = price;
    this.subscriptionType = subscriptionType;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the row root, not parent; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowSubscriptionBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    // The lookups run btUnsubscribe, tvExpireDate, tvPrice, tvSubsType, tvTitle, and id is
    // reassigned before each, so a break leaves it at the first missing one; for example, a layout
    // lacking both tvPrice and tvTitle reports tvPrice.
    missingId: {
      id = R.id.btUnsubscribe;
      MaterialButton unsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (unsubscribeButton == null) {
        break missingId;
      }

      id = R.id.tvExpireDate;
      TextView expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.tvSubsType;
      TextView subscriptionType = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RowSubscriptionBinding((ConstraintLayout) rootView, unsubscribeButton, expireDate,
          price, subscriptionType, title);
    }
    // getResourceName turns the numeric ID into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
