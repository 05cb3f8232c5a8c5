/*
 * Binds a coupon-redeem form: under a ConstraintLayout root it finds an already-subscribed
 * TextView, a redeem MaterialButton, a coupon EditText and a header TextView. bind resolves the
 * four ids in that order and throws NullPointerException naming the first one that is missing.
 * Otherwise it casts the root and returns the binding.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class ViewSubsRedeemCouponBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  /**
   * Declared as a TextView although its id is btAlreadySubscribed; the lookup accepts any TextView
   * subclass under that id, a Button included.
   */
  @NonNull
  public final TextView alreadySubscribedText;

  @NonNull
  public final MaterialButton redeemCodeButton;

  @NonNull
  public final EditText couponCodeInput;

  /**
   * Found through the generic id R.id.textView4, so renaming that id in the layout makes bind
   * throw at this step.
   */
  @NonNull
  public final TextView headerText;

  public ViewSubsRedeemCouponBinding(@NonNull ConstraintLayout root,
      @NonNull TextView alreadySubscribedText, @NonNull MaterialButton redeemCodeButton,
      @NonNull EditText couponCodeInput, @NonNull TextView headerText) {
    this.root = root;
    this.alreadySubscribedText = alreadySubscribedText;
    this.redeemCodeButton = redeemCodeButton;
    this.couponCodeInput = couponCodeInput;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSubsRedeemCouponBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btAlreadySubscribed;
      TextView alreadySubscribedText = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubscribedText == null) {
        break missingId;
      }

      id = R.id.btRedeemCode;
      MaterialButton redeemCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemCodeButton == null) {
        break missingId;
      }

      // The EditText is only located here; reading or checking the entered code is left to whoever
      // holds the binding.
      id = R.id.etSubsCouponCode;
      EditText couponCodeInput = ViewBindings.findChildViewById(rootView, id);
      if (couponCodeInput == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new ViewSubsRedeemCouponBinding((ConstraintLayout) rootView, alreadySubscribedText,
          redeemCodeButton, couponCodeInput, headerText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
