/*
 * Binds row_package_item_new: a ConstraintLayout root with name, coupon, price and struck-through
 * price TextViews, an expand ImageView, and a highlighter LinearLayout. It also holds an included
 * payment-options view wrapped in ViewSubsExpandedPaymentOptionsBinding. The inflate method builds
 * the layout and hands its root to bind, which resolves eight required ids in a set order and
 * throws at the first one absent. The nested payment-options binding is kept as a field, so
 * callers reach those inner views through it rather than through this class.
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

/**
 * Binding for the row_package_item_new layout; every view field is required, and bind() fails rather
 * than leave one unset.
 */
public final class RowPackageItemNewBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView contentNameText;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final ImageView expandIcon;

  @NonNull
  public final LinearLayout highlighterLayout;

  @NonNull
  public final TextView packageNameText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView tvPriceStrike;

  /**
   * Built from the include with id viewSubsExpandedPaymentOptions. The fields this object offers
   * are defined by that binding class, not here.
   */
  @NonNull
  public final ViewSubsExpandedPaymentOptionsBinding viewSubsExpandedPaymentOptions;

  public RowPackageItemNewBinding(@NonNull ConstraintLayout root, @NonNull TextView contentNameText, @NonNull TextView couponText, @NonNull ImageView expandIcon, @NonNull LinearLayout highlighterLayout, @NonNull TextView packageNameText, @NonNull TextView priceText, @NonNull TextView tvPriceStrike, @NonNull ViewSubsExpandedPaymentOptionsBinding viewSubsExpandedPaymentOptions) {
    this.root = root;
    this.contentNameText = contentNameText;
    this.couponText = couponText;
    this.expandIcon = expandIcon;
    this.highlighterLayout = highlighterLayout;
    this.packageNameText = packageNameText;
    this.priceText = priceText;
    this.tvPriceStrike = tvPriceStrike;
    this.viewSubsExpandedPaymentOptions = viewSubsExpandedPaymentOptions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static RowPackageItemNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned View as the row's root for bind. parent, when given,
    // still sets the root's layout params, and it must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.row_package_item_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPackageItemNewBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    // The order of checks decides which id is reported. If both couponText and tvPriceStrike are
    // missing, id is R.id.couponText at the break and the message names only that one.
    missingId: {
      id = R.id.contentNameText;
      TextView contentNameText = ViewBindings.findChildViewById(rootView, id);
      if (contentNameText == null) {
        break missingId;
      }

      id = R.id.couponText;
      TextView couponText = ViewBindings.findChildViewById(rootView, id);
      if (couponText == null) {
        break missingId;
      }

      id = R.id.expandIcon;
      ImageView expandIcon = ViewBindings.findChildViewById(rootView, id);
      if (expandIcon == null) {
        break missingId;
      }

      id = R.id.highlighterLayout;
      LinearLayout highlighterLayout = ViewBindings.findChildViewById(rootView, id);
      if (highlighterLayout == null) {
        break missingId;
      }

      id = R.id.packageNameText;
      TextView packageNameText = ViewBindings.findChildViewById(rootView, id);
      if (packageNameText == null) {
        break missingId;
      }

      id = R.id.priceText;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.tvPriceStrike;
      TextView tvPriceStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceStrike == null) {
        break missingId;
      }

      id = R.id.viewSubsExpandedPaymentOptions;
      // Kept as a plain View under a separate local name because the binding built from it takes
      // the name that the constructor argument uses.
      View viewSubsExpandedPaymentOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (viewSubsExpandedPaymentOptionsView == null) {
        break missingId;
      }
      // Called only after the null check, so the nested bind always receives the found include
      // view.
      ViewSubsExpandedPaymentOptionsBinding viewSubsExpandedPaymentOptions = ViewSubsExpandedPaymentOptionsBinding.bind(viewSubsExpandedPaymentOptionsView);

      return new RowPackageItemNewBinding((ConstraintLayout) rootView, contentNameText, couponText, expandIcon, highlighterLayout, packageNameText, priceText, tvPriceStrike, viewSubsExpandedPaymentOptions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
