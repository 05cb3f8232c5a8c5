/*
 * Binds an OTP entry layout whose root is a LinearLayout holding a code field, a subtitle and a
 * timer text. bind looks up the three children by id under the given root, in that order. It
 * throws a NullPointerException at the first lookup that fails; otherwise the constructor keeps
 * each reference in a final field.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;

public final class ViewInputOtpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText etOtp;

  @NonNull
  public final TextView tvSubtitle;

  @NonNull
  public final TextView tvTimer;

  /**
   * Same object as rootView when built by bind.
   */
  @NonNull
  public final LinearLayout viewInputOtp;

  public ViewInputOtpBinding(@NonNull LinearLayout rootView, @NonNull EditText etOtp,
      @NonNull TextView tvSubtitle, @NonNull TextView tvTimer, @NonNull LinearLayout viewInputOtp) {
    this.rootView = rootView;
    this.etOtp = etOtp;
    this.tvSubtitle = tvSubtitle;
    this.tvTimer = tvTimer;
    this.viewInputOtp = viewInputOtp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputOtpBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Labeled block: any break skips the return and lands on the throw, with id still set. For
    // example, if etOtp is found but tvSubtitle is null, id is R.id.tvSubtitle and tvTimer is
    // never searched.
    missingId: {
      id = R.id.etOtp;
      EditText etOtp = ViewBindings.findChildViewById(rootView, id);
      if (etOtp == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      TextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      // The root doubles as viewInputOtp without a lookup; the cast throws ClassCastException if
      // the view passed in is not a LinearLayout.
      LinearLayout viewInputOtp = (LinearLayout) rootView;

      return new ViewInputOtpBinding((LinearLayout) rootView, etOtp, tvSubtitle, tvTimer,
          viewInputOtp);
    }
    // Reached only after a break; turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
