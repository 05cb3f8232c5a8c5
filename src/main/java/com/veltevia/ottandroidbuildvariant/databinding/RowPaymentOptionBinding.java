/*
 * Binds row_payment_option, a LinearLayout root with a RadioButton and two amount TextViews. The
 * inflate method creates the row and passes its root to bind, which checks the three children in
 * order. bind either returns a binding holding them or throws an error naming the first one
 * absent.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

/**
 * Binding for the row_payment_option layout; every view field is required, and bind() fails rather
 * than leave one unset.
 */
public final class RowPaymentOptionBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadioButton rbItemName;

  @NonNull
  public final TextView tvAmountStrike;

  @NonNull
  public final TextView tvAmountToPay;

  public RowPaymentOptionBinding(@NonNull LinearLayout root, @NonNull RadioButton rbItemName, @NonNull TextView tvAmountStrike, @NonNull TextView tvAmountToPay) {
    this.root = root;
    this.rbItemName = rbItemName;
    this.tvAmountStrike = tvAmountStrike;
    this.tvAmountToPay = tvAmountToPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Only the three-argument form exists, so pass null and false for a row not added anywhere.
   * Setting attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static RowPaymentOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.row_payment_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowPaymentOptionBinding bind(@NonNull View rootView) {
    // Each missing child view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.rbItemName;
      RadioButton rbItemName = ViewBindings.findChildViewById(rootView, id);
      if (rbItemName == null) {
        break missingId;
      }

      id = R.id.tvAmountStrike;
      TextView tvAmountStrike = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountStrike == null) {
        break missingId;
      }

      id = R.id.tvAmountToPay;
      TextView tvAmountToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountToPay == null) {
        break missingId;
      }

      return new RowPaymentOptionBinding((LinearLayout) rootView, rbItemName, tvAmountStrike, tvAmountToPay);
    }
    // Example: with rbItemName and tvAmountStrike found but tvAmountToPay missing, the break
    // leaves id at R.id.tvAmountToPay. getResourceName turns that id into a package:type/name
    // string used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
