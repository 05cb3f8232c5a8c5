/*
 * Binds a payment-information item: a ConstraintLayout root holding a RelativeLayout, two
 * LinearLayouts and six TextViews for coupon, currency symbol, date, gateway, price and title.
 * inflate creates the view from its layout resource and passes the root to bind, which checks
 * every child id in a fixed order before building a binding whose fields are all final.
 * containerMain and rootView are filled from the same cast root, so they are one object.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ItemPaymentInfoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout containerMain;

  @NonNull
  public final RelativeLayout llMain;

  @NonNull
  public final LinearLayout llPackage;

  @NonNull
  public final LinearLayout llPricing;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvCurrencySymbol;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvGateway;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTitle;

  public ItemPaymentInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout containerMain, @NonNull RelativeLayout llMain,
      @NonNull LinearLayout llPackage, @NonNull LinearLayout llPricing, @NonNull TextView tvCoupon,
      @NonNull TextView tvCurrencySymbol, @NonNull TextView tvDate, @NonNull TextView tvGateway,
      @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.containerMain = containerMain;
    this.llMain = llMain;
    this.llPackage = llPackage;
    this.llPricing = llPricing;
    this.tvCoupon = tvCoupon;
    this.tvCurrencySymbol = tvCurrencySymbol;
    this.tvDate = tvDate;
    this.tvGateway = tvGateway;
    this.tvPrice = tvPrice;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPaymentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets a non-null parent provide layout params without attaching, and
    // addView then attaches only when asked, so bind always receives the item root itself.
    View root = inflater.inflate(R.layout.item_payment_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPaymentInfoBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    ConstraintLayout containerMain = (ConstraintLayout) rootView;

    int id;
    // Lookups run from llMain to tvTitle and stop at the first null; for example, if llMain and
    // llPackage are found but llPricing is not, the break leaves id equal to R.id.llPricing and
    // the message names that view, while the later TextViews are never searched.
    missingId: {
      id = R.id.llMain;
      // findChildViewById is generic, so the result is cast on assignment; a view with this id but
      // of another type throws ClassCastException here rather than reaching the missing-id path.
      RelativeLayout llMain = ViewBindings.findChildViewById(rootView, id);
      if (llMain == null) {
        break missingId;
      }

      id = R.id.llPackage;
      LinearLayout llPackage = ViewBindings.findChildViewById(rootView, id);
      if (llPackage == null) {
        break missingId;
      }

      id = R.id.llPricing;
      LinearLayout llPricing = ViewBindings.findChildViewById(rootView, id);
      if (llPricing == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvCurrencySymbol;
      TextView tvCurrencySymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvCurrencySymbol == null) {
        break missingId;
      }

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvGateway;
      TextView tvGateway = ViewBindings.findChildViewById(rootView, id);
      if (tvGateway == null) {
        break missingId;
      }

      id = R.id.tvPrice;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root is passed as both rootView and containerMain, so getRoot() and containerMain
      // return the identical layout.
      return new ItemPaymentInfoBinding(containerMain, containerMain, llMain,
          llPackage, llPricing, tvCoupon, tvCurrencySymbol, tvDate, tvGateway, tvPrice, tvTitle);
    }
    // Runs only after a break; getResourceName turns the kept integer id into a readable resource
    // name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
