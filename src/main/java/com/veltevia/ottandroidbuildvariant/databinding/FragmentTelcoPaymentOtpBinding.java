/*
 * Gives typed, non-null access to the views of the telco payment OTP layout: two buttons plus two
 * included sub-layouts, each wrapped in its own binding. inflate creates the view tree and
 * delegates to bind. bind looks up the children in a fixed order and either builds the instance or
 * throws a NullPointerException for the first id it could not find.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentTelcoPaymentOtpBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final MaterialButton resendOtpButton;

  @NonNull
  public final ViewInputOtpBinding inputOtpBinding;

  @NonNull
  public final ViewTelcoBannerTopBinding telcoBannerTopBinding;

  public FragmentTelcoPaymentOtpBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton continueButton, @NonNull MaterialButton resendOtpButton,
      @NonNull ViewInputOtpBinding inputOtpBinding,
      @NonNull ViewTelcoBannerTopBinding telcoBannerTopBinding) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.resendOtpButton = resendOtpButton;
    this.inputOtpBinding = inputOtpBinding;
    this.telcoBannerTopBinding = telcoBannerTopBinding;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTelcoPaymentOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching,
    // if asked for, is done separately below.
    View root = inflater.inflate(R.layout.fragment_telco_payment_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTelcoPaymentOtpBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id to report it.
    int id;
    missingId: {
      id = R.id.btContinue;
      // The element type comes from the assignment target, so an id bound to a non-button widget
      // fails here with ClassCastException instead of taking the missing-view path.
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.btResendOtp;
      // continueButton and resendOtpButton share a type, so swapping their ids or constructor
      // arguments would compile and silently exchange the two buttons.
      MaterialButton resendOtpButton = ViewBindings.findChildViewById(rootView, id);
      if (resendOtpButton == null) {
        break missingId;
      }

      id = R.id.view_input_otp;
      View viewInputOtp = ViewBindings.findChildViewById(rootView, id);
      if (viewInputOtp == null) {
        break missingId;
      }
      ViewInputOtpBinding inputOtpBinding = ViewInputOtpBinding.bind(viewInputOtp);

      id = R.id.view_telco_banner_top;
      View viewTelcoBannerTop = ViewBindings.findChildViewById(rootView, id);
      if (viewTelcoBannerTop == null) {
        break missingId;
      }
      ViewTelcoBannerTopBinding telcoBannerTopBinding = ViewTelcoBannerTopBinding.bind(viewTelcoBannerTop);

      return new FragmentTelcoPaymentOtpBinding((ScrollView) rootView, continueButton,
          resendOtpButton, inputOtpBinding, telcoBannerTopBinding);
    }
    // getResourceName returns the full package:type/entry form, so a missing resend button yields
    // a message ending in id/btResendOtp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
