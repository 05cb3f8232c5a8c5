/*
 * Binds the payment-options layout: the static bind looks up a pay button, two RecyclerViews and
 * two TextViews under a LinearLayout root and passes them to the constructor, so callers reach
 * each view through a final field instead of searching for it again. The lookups run in a fixed
 * order, and the first one that returns null skips the rest and ends in an exception naming that
 * view's resource. Nothing is cached, so each bind call searches the tree again and returns a new
 * object.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class ViewSubsExpandedPaymentOptionsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final MaterialButton proceedToPayButton;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  /**
   * Both lists are RecyclerViews: this one is found by R.id.rvPaymentOptions and the other by
   * R.id.rvDetails, so only the ids tell them apart.
   */
  @NonNull
  public final RecyclerView paymentOptionsRecyclerView;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final TextView selectMethodText;

  public ViewSubsExpandedPaymentOptionsBinding(@NonNull LinearLayout root,
      @NonNull MaterialButton proceedToPayButton, @NonNull RecyclerView detailsRecyclerView,
      @NonNull RecyclerView paymentOptionsRecyclerView, @NonNull TextView detailsText,
      @NonNull TextView selectMethodText) {
    this.root = root;
    this.proceedToPayButton = proceedToPayButton;
    this.detailsRecyclerView = detailsRecyclerView;
    this.paymentOptionsRecyclerView = paymentOptionsRecyclerView;
    this.detailsText = detailsText;
    this.selectMethodText = selectMethodText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * rootView must be a LinearLayout whose descendants carry all five ids; a root of another type
   * fails the cast with ClassCastException, but only after all five lookups succeed.
   */
  @NonNull
  public static ViewSubsExpandedPaymentOptionsBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so after a break it still holds the id that came back
    // null; if rvDetails and tvDetails are both missing, the message names rvDetails because it is
    // checked first.
    missingId: {
      id = R.id.btProceedToPay;
      MaterialButton proceedToPayButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedToPayButton == null) {
        break missingId;
      }

      id = R.id.rvDetails;
      RecyclerView detailsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailsRecyclerView == null) {
        break missingId;
      }

      id = R.id.rvPaymentOptions;
      RecyclerView paymentOptionsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (paymentOptionsRecyclerView == null) {
        break missingId;
      }

      id = R.id.tvDetails;
      TextView detailsText = ViewBindings.findChildViewById(rootView, id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.tvSelectMethod;
      TextView selectMethodText = ViewBindings.findChildViewById(rootView, id);
      if (selectMethodText == null) {
        break missingId;
      }

      return new ViewSubsExpandedPaymentOptionsBinding((LinearLayout) rootView, proceedToPayButton,
          detailsRecyclerView, paymentOptionsRecyclerView, detailsText, selectMethodText);
    }
    // Turns the numeric id into its resource name so the exception text identifies the missing
    // view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
