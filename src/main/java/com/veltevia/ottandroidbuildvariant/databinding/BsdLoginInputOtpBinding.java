/*
 * Binds the bsd_login_input_otp layout. The LinearLayout root holds resend and verify buttons, an
 * OtpTextView for code entry, subtitle, timer and title text, and an included error-message view
 * wrapped in its own ViewErrorMsgBinding. inflate creates the tree and passes it to bind. bind
 * checks each required child in a fixed order and throws, naming the first missing id, or else
 * returns a binding with every field set.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

import in.aabhasjindal.otptextview.OtpTextView;

public final class BsdLoginInputOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btOtpResend;

  @NonNull
  public final MaterialButton btOtpVerify;

  /**
   * Same object as rootView; bind assigns the cast root view to both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final OtpTextView otpView;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Holds a nested binding for the included error-message layout rather than a raw view.
   */
  @NonNull
  public final ViewErrorMsgBinding viewErrorMsg;

  public BsdLoginInputOtpBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btOtpResend, @NonNull MaterialButton btOtpVerify,
      @NonNull LinearLayout root, @NonNull OtpTextView otpView, @NonNull TextView tvSubtitle,
      @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull ViewErrorMsgBinding viewErrorMsg) {
    this.rootView = rootView;
    this.btOtpResend = btOtpResend;
    this.btOtpVerify = btOtpVerify;
    this.root = root;
    this.otpView = otpView;
    this.tvSubtitle = tvSubtitle;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewErrorMsg = viewErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdLoginInputOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only provides layout params; attaching happens below and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bsd_login_input_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdLoginInputOtpBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // Any failed lookup breaks here with id naming the view just searched. For example, a missing
    // tvTime leaves id equal to R.id.tvTime, and the message names tvTime.
    missingId: {
      id = R.id.btOtpResend;
      MaterialButton btOtpResend = ViewBindings.findChildViewById(rootView, id);
      if (btOtpResend == null) {
        break missingId;
      }

      id = R.id.btOtpVerify;
      MaterialButton btOtpVerify = ViewBindings.findChildViewById(rootView, id);
      if (btOtpVerify == null) {
        break missingId;
      }

      // root comes from casting the top view, not from a lookup; a non-LinearLayout top view
      // causes a ClassCastException here.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.otpView;
      OtpTextView otpView = ViewBindings.findChildViewById(rootView, id);
      if (otpView == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewErrorMsg;
      // The include is first located as a plain View; only after the null check is it handed to
      // ViewErrorMsgBinding.bind, so a missing include is reported under viewErrorMsg here.
      View viewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorMsg == null) {
        break missingId;
      }
      ViewErrorMsgBinding binding_viewErrorMsg = ViewErrorMsgBinding.bind(viewErrorMsg);

      return new BsdLoginInputOtpBinding((LinearLayout) rootView, btOtpResend, btOtpVerify, root,
          otpView, tvSubtitle, tvTime, tvTitle, binding_viewErrorMsg);
    }
    // Reached only through a break; the resource name makes the message readable instead of a raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
