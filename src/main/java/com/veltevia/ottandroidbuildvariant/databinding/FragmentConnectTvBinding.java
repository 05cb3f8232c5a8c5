/*
 * Wraps the connect TV fragment layout: two buttons, two text views, an image, the
 * ConstraintLayout root exposed again as rlTV, and an included OTP input box with its own nested
 * binding. inflate builds the layout detached and calls bind, which finds each child by id in
 * field order, wraps the include by calling its bind, and constructs the holder. The first missing
 * id ends the search and is reported in a NullPointerException.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentConnectTvBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnectTv;

  @NonNull
  public final MaterialButton btnScanCode;

  @NonNull
  public final TextView customTextViewBold3;

  @NonNull
  public final TextView customTextViewBold4;

  @NonNull
  public final ImageView imageTV;

  @NonNull
  public final ConstraintLayout rlTV;

  @NonNull
  public final ViewLoginOtpInputBoxTvBinding viewTVloginOtpInputBox;

  public FragmentConnectTvBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectTv, @NonNull MaterialButton btnScanCode,
      @NonNull TextView customTextViewBold3, @NonNull TextView customTextViewBold4,
      @NonNull ImageView imageTV, @NonNull ConstraintLayout rlTV,
      @NonNull ViewLoginOtpInputBoxTvBinding viewTVloginOtpInputBox) {
    this.rootView = rootView;
    this.btnConnectTv = btnConnectTv;
    this.btnScanCode = btnScanCode;
    this.customTextViewBold3 = customTextViewBold3;
    this.customTextViewBold4 = customTextViewBold4;
    this.imageTV = imageTV;
    this.rlTV = rlTV;
    this.viewTVloginOtpInputBox = viewTVloginOtpInputBox;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectTvBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-aware layout params;
    // addView below attaches it when requested and throws NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.fragment_connect_tv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectTvBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order decides which id is reported: with both buttons absent, btnConnectTv is named
      // because it is checked first.
      id = R.id.btnConnectTv;
      MaterialButton btnConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectTv == null) {
        break missingId;
      }

      id = R.id.btnScanCode;
      MaterialButton btnScanCode = ViewBindings.findChildViewById(rootView, id);
      if (btnScanCode == null) {
        break missingId;
      }

      id = R.id.customTextViewBold3;
      TextView customTextViewBold3 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewBold3 == null) {
        break missingId;
      }

      id = R.id.customTextViewBold4;
      TextView customTextViewBold4 = ViewBindings.findChildViewById(rootView, id);
      if (customTextViewBold4 == null) {
        break missingId;
      }

      id = R.id.imageTV;
      ImageView imageTV = ViewBindings.findChildViewById(rootView, id);
      if (imageTV == null) {
        break missingId;
      }

      // rlTV is the root cast to ConstraintLayout with no lookup, so it and rootView are the same
      // object, and a root of any other class fails here with ClassCastException.
      ConstraintLayout rlTV = (ConstraintLayout) rootView;

      id = R.id.viewTVloginOtpInputBox;
      View viewTVloginOtpInputBox = ViewBindings.findChildViewById(rootView, id);
      if (viewTVloginOtpInputBox == null) {
        break missingId;
      }
      // The nested bind is called only after the include is found, and anything it throws leaves
      // this method without the fallback message below.
      ViewLoginOtpInputBoxTvBinding binding_viewTVloginOtpInputBox = ViewLoginOtpInputBoxTvBinding.bind(viewTVloginOtpInputBox);

      return new FragmentConnectTvBinding((ConstraintLayout) rootView, btnConnectTv, btnScanCode,
          customTextViewBold3, customTextViewBold4, imageTV, rlTV,
          binding_viewTVloginOtpInputBox);
    }
    // id holds the last id assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
