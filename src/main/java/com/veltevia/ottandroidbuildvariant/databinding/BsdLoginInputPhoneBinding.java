/*
 * Binds the bsd_login_input_phone layout. The LinearLayout root holds a send-OTP button, a
 * card_view container, a CountryCodePicker, a phone EditText, title and subtitle text, and an
 * included error-message view wrapped in ViewErrorMsgBinding. inflate creates the tree and
 * delegates to bind. bind checks every required child in a fixed order and throws, naming the
 * first absent id, so a returned binding never has an unset field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;
import com.sam43.country_code_picker_library.CountryCodePicker;

public final class BsdLoginInputPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MaterialButton btOtpSend;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final CountryCodePicker ccp;

  @NonNull
  public final EditText etPhone;

  /**
   * Same instance as rootView; bind passes the cast root for both.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTitle;

  /**
   * Nested binding for the included error-message layout, built from the found include view.
   */
  @NonNull
  public final ViewErrorMsgBinding viewErrorMsg;

  public BsdLoginInputPhoneBinding(@NonNull LinearLayout rootView,
      @NonNull MaterialButton btOtpSend, @NonNull LinearLayout cardView,
      @NonNull CountryCodePicker ccp, @NonNull EditText etPhone, @NonNull LinearLayout root,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTitle,
      @NonNull ViewErrorMsgBinding viewErrorMsg) {
    this.rootView = rootView;
    this.btOtpSend = btOtpSend;
    this.cardView = cardView;
    this.ccp = ccp;
    this.etPhone = etPhone;
    this.root = root;
    this.tvSubtitle = tvSubtitle;
    this.tvTitle = tvTitle;
    this.viewErrorMsg = viewErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BsdLoginInputPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the view is added below, so parent must
    // then be non-null.
    View root = inflater.inflate(R.layout.bsd_login_input_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BsdLoginInputPhoneBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    // Each check breaks to the throw with id holding the view just searched, so only the first
    // missing child in this order is ever reported.
    missingId: {
      id = R.id.btOtpSend;
      MaterialButton btOtpSend = ViewBindings.findChildViewById(rootView, id);
      if (btOtpSend == null) {
        break missingId;
      }

      // The resource id is card_view while the field is cardView; a missing view is reported by
      // the resource name card_view.
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ccp;
      CountryCodePicker ccp = ViewBindings.findChildViewById(rootView, id);
      if (ccp == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      // Taken by casting the root instead of a lookup; a top view that is not a LinearLayout
      // throws ClassCastException.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewErrorMsg;
      // Found as a plain View first so the null check can report the include itself before it is
      // wrapped.
      View viewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorMsg == null) {
        break missingId;
      }
      ViewErrorMsgBinding binding_viewErrorMsg = ViewErrorMsgBinding.bind(viewErrorMsg);

      return new BsdLoginInputPhoneBinding((LinearLayout) rootView, btOtpSend, cardView, ccp,
          etPhone, root, tvSubtitle, tvTitle, binding_viewErrorMsg);
    }
    // Only reached by a break; converts the last assigned id into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
