/*
 * Binds a six-box OTP input layout: a LinearLayout root holding an error text and six
 * DeleteCallbackEditText digit fields. bind resolves the error text first, then digits 01 to 06 in
 * order, each by id under the given root. It throws a NullPointerException naming the first id not
 * found. When all seven lookups succeed, the root itself serves as both rootView and
 * viewInputOtpBox, and the constructor stores every reference in a final field. Callers must pass
 * a LinearLayout root, since bind casts it without checking.
 */
package com.veltevia.ottandroidbuildvariant.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.ui.login_otp.DeleteCallbackEditText;

public final class ViewLoginOtpInputBoxTvBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView errorText;

  /**
   * The six digit fields are separate references, etDigit01 through etDigit06, in the order bind
   * looks them up; no array or index ties them together here.
   */
  @NonNull
  public final DeleteCallbackEditText etDigit01;

  @NonNull
  public final DeleteCallbackEditText etDigit02;

  @NonNull
  public final DeleteCallbackEditText etDigit03;

  @NonNull
  public final DeleteCallbackEditText etDigit04;

  @NonNull
  public final DeleteCallbackEditText etDigit05;

  @NonNull
  public final DeleteCallbackEditText etDigit06;

  /**
   * Holds the same object as rootView when built by bind.
   */
  @NonNull
  public final LinearLayout viewInputOtpBox;

  public ViewLoginOtpInputBoxTvBinding(@NonNull LinearLayout rootView,
      @NonNull TextView errorText, @NonNull DeleteCallbackEditText etDigit01,
      @NonNull DeleteCallbackEditText etDigit02, @NonNull DeleteCallbackEditText etDigit03,
      @NonNull DeleteCallbackEditText etDigit04, @NonNull DeleteCallbackEditText etDigit05,
      @NonNull DeleteCallbackEditText etDigit06, @NonNull LinearLayout viewInputOtpBox) {
    this.rootView = rootView;
    this.errorText = errorText;
    this.etDigit01 = etDigit01;
    this.etDigit02 = etDigit02;
    this.etDigit03 = etDigit03;
    this.etDigit04 = etDigit04;
    this.etDigit05 = etDigit05;
    this.etDigit06 = etDigit06;
    this.viewInputOtpBox = viewInputOtpBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewLoginOtpInputBoxTvBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the first missing one.
    int id;
    // Any null lookup breaks out of this block to the throw, with id left on that view. For
    // example, if etDigit04 is absent, id is R.id.etDigit04 and digits 05 and 06 are never
    // searched.
    missingId: {
      id = R.id.errorText;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.etDigit01;
      DeleteCallbackEditText etDigit01 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit01 == null) {
        break missingId;
      }

      id = R.id.etDigit02;
      DeleteCallbackEditText etDigit02 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit02 == null) {
        break missingId;
      }

      id = R.id.etDigit03;
      DeleteCallbackEditText etDigit03 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit03 == null) {
        break missingId;
      }

      id = R.id.etDigit04;
      DeleteCallbackEditText etDigit04 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit04 == null) {
        break missingId;
      }

      id = R.id.etDigit05;
      DeleteCallbackEditText etDigit05 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit05 == null) {
        break missingId;
      }

      id = R.id.etDigit06;
      DeleteCallbackEditText etDigit06 = ViewBindings.findChildViewById(rootView, id);
      if (etDigit06 == null) {
        break missingId;
      }

      // No lookup for the box itself because it is the root; this cast fails only where the cast
      // in the return would fail too.
      LinearLayout viewInputOtpBox = (LinearLayout) rootView;

      return new ViewLoginOtpInputBoxTvBinding((LinearLayout) rootView, errorText, etDigit01,
          etDigit02, etDigit03, etDigit04, etDigit05, etDigit06, viewInputOtpBox);
    }
    // Reached only after a break; resolves id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
