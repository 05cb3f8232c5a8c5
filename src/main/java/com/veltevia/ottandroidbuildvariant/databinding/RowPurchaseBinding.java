/*
 * Holds typed references to the views of the row_purchase layout. inflate() builds the view tree
 * detached, adds it to the parent only when asked, and passes it to bind(). bind() looks up each
 * child by ID and returns a binding only when all six are found. The root is cast to
 * ConstraintLayout, so bind() expects the layout's root to be one. Once built, a binding never
 * changes, and callers read its public final fields.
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

/**
 * Binding for the row_purchase layout; every view field is required, and bind() fails rather
 * than leave one unset.
 */
public final class RowPurchaseBinding implements ViewBinding {

  /**
   * The top view of the tree, the same object bind() received; getRoot() returns it.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton btUnsubscribe;

  @NonNull
  public final TextView expireDateText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subsTypeText;

  @NonNull
  public final TextView titleText;

  public RowPurchaseBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btUnsubscribe, @NonNull TextView expireDateText, @NonNull TextView priceText, @NonNull TextView statusText, @NonNull TextView subsTypeText, @NonNull TextView titleText) {
    this.root = root;
    this.btUnsubscribe = btUnsubscribe;
    this.expireDateText = expireDateText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.subsTypeText = subsTypeText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching nothing gives the root layout params of the parent's type
    // without adding it yet. The addView below attaches it only when requested, and then parent
    // must be non-null.
    View root = inflater.inflate(R.layout.row_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPurchaseBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    // Success returns from inside this labelled block, so the code after it runs only when a
    // lookup failed. Lookup order decides which ID is reported when several views are missing,
    // with btUnsubscribe checked first.
    missingId: {
      id = R.id.btUnsubscribe;
      MaterialButton btUnsubscribe = ViewBindings.findChildViewById(rootView, id);
      if (btUnsubscribe == null) {
        break missingId;
      }

      id = R.id.expireDateText;
      TextView expireDateText = ViewBindings.findChildViewById(rootView, id);
      if (expireDateText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subsTypeText;
      TextView subsTypeText = ViewBindings.findChildViewById(rootView, id);
      if (subsTypeText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new RowPurchaseBinding((ConstraintLayout) rootView, btUnsubscribe, expireDateText, priceText, statusText, subsTypeText, titleText);
    }
    // getResourceName returns the full package:type/entry name. For example, a row without
    // priceText reports the priceText resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
