/*
 * Binds a bottom sheet whose RelativeLayout root holds a confirm MaterialButton, a phone EditText,
 * a cancel ImageButton, an ImageView inside its own LinearLayout, a privacy-policy TextView and an
 * included error view. inflate creates the layout and bind resolves eight child ids in sequence.
 * The last child is wrapped by ViewErrorMsgBinding.bind, so this binding exposes that nested
 * binding rather than a raw View. The binding is constructed only after every lookup, including
 * the nested bind, has returned.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class LayoutBottomsheetSubConsentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final MaterialButton btnYes;

  @NonNull
  public final LinearLayout cardView;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final ImageButton ibCancel;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final LinearLayout llGiftContainer;

  @NonNull
  public final TextView tvPrivacyPolicy;

  @NonNull
  public final ViewErrorMsgBinding viewErrorMsg;

  public LayoutBottomsheetSubConsentBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton btnYes, @NonNull LinearLayout cardView, @NonNull EditText etPhone,
      @NonNull ImageButton ibCancel, @NonNull ImageView ivGift,
      @NonNull LinearLayout llGiftContainer, @NonNull TextView tvPrivacyPolicy,
      @NonNull ViewErrorMsgBinding viewErrorMsg) {
    this.rootView = rootView;
    this.btnYes = btnYes;
    this.cardView = cardView;
    this.etPhone = etPhone;
    this.ibCancel = ibCancel;
    this.ivGift = ivGift;
    this.llGiftContainer = llGiftContainer;
    this.tvPrivacyPolicy = tvPrivacyPolicy;
    this.viewErrorMsg = viewErrorMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomsheetSubConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the addView branch in the
    // three-argument form is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBottomsheetSubConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach; attaching is done with addView instead so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.layout_bottomsheet_sub_consent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBottomsheetSubConsentBinding bind(@NonNull View rootView) {
    // The id being looked up is kept so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnYes;
      MaterialButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      // The id looked up here is card_view, spelled differently from the cardView field, so
      // renaming either side means checking the other.
      id = R.id.card_view;
      LinearLayout cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ibCancel;
      ImageButton ibCancel = ViewBindings.findChildViewById(rootView, id);
      if (ibCancel == null) {
        break missingId;
      }

      id = R.id.ivGift;
      ImageView ivGift = ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.llGiftContainer;
      LinearLayout llGiftContainer = ViewBindings.findChildViewById(rootView, id);
      if (llGiftContainer == null) {
        break missingId;
      }

      id = R.id.tvPrivacyPolicy;
      TextView tvPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.viewErrorMsg;
      // Fetched as a plain View because the included layout is bound by its own class on the next
      // line; any exception thrown by ViewErrorMsgBinding.bind propagates directly and bypasses
      // the name lookup below.
      View viewErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (viewErrorMsg == null) {
        break missingId;
      }
      ViewErrorMsgBinding binding_viewErrorMsg = ViewErrorMsgBinding.bind(viewErrorMsg);

      return new LayoutBottomsheetSubConsentBinding((RelativeLayout) rootView, btnYes, cardView,
          etPhone, ibCancel, ivGift, llGiftContainer, tvPrivacyPolicy, binding_viewErrorMsg);
    }
    // Reached only by a break; for example, with btnYes and card_view found but etPhone absent, id
    // holds R.id.etPhone and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
