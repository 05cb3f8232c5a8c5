/*
 * Binds row_package_item: a ConstraintLayout root with a MaterialButton, a MaterialCardView, and
 * name and price TextViews. The single inflate overload builds the layout and passes its root to
 * bind. bind checks the four children in a fixed order and returns a binding that holds all of
 * them, or throws for the first absent one.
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
import com.google.android.material.card.MaterialCardView;

/**
 * Binding for the row_package_item layout; every view field is required, and bind() fails rather
 * than leave one unset.
 */
public final class RowPackageItemBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final MaterialButton actionButton;

  @NonNull
  public final MaterialCardView highlightCard;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView priceText;

  public RowPackageItemBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton actionButton, @NonNull MaterialCardView highlightCard, @NonNull TextView nameText, @NonNull TextView priceText) {
    this.root = root;
    this.actionButton = actionButton;
    this.highlightCard = highlightCard;
    this.nameText = nameText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * No single-argument overload exists, so every caller supplies parent and the attach flag. With
   * attachToParent true, parent must be non-null for addView.
   */
  @NonNull
  public static RowPackageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_package_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageItemBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    // Example: with actionButton and highlightCard present but nameText missing, id is
    // R.id.nameText when the block is left. The message names it, and priceText is never looked
    // up.
    missingId: {
      id = R.id.actionButton;
      MaterialButton actionButton = ViewBindings.findChildViewById(rootView, id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.highlightCard;
      MaterialCardView highlightCard = ViewBindings.findChildViewById(rootView, id);
      if (highlightCard == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      // All four locals are non-null here, so only the root cast can still fail.
      return new RowPackageItemBinding((ConstraintLayout) rootView, actionButton, highlightCard, nameText, priceText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
