/*
 * Connects StripePaymentFragment to its layout. The constructor looks up five views by id and
 * stores them in the fragment's fields, and attaches debounced click listeners that call
 * onContinueClick and onTermsAndConditionClick. unbind reverses all of this. The target is cleared
 * first, so a second unbind throws IllegalStateException.
 */
package com.veltevia.bioscope.subscription.view;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class StripePaymentFragment_ViewBinding implements Unbinder {
  private StripePaymentFragment target;

  /**
   * Kept so unbind can detach this view's listener.
   */
  private View viewContinue;

  private View viewTermsCondition;

  @UiThread
  public StripePaymentFragment_ViewBinding(final StripePaymentFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the view is missing or has the wrong type, and the
    // description string names the field in the message.
    target.editTextEmail = Utils.findRequiredViewAsType(source, R.id.edit_text_email, "field 'editTextEmail'", EditText.class);
    target.editTextCardNumber = Utils.findRequiredViewAsType(source, R.id.edit_text_card_number, "field 'editTextCardNumber'", EditText.class);
    target.editTextExpireDate = Utils.findRequiredViewAsType(source, R.id.edit_text_expire_date, "field 'editTextExpireDate'", EditText.class);
    target.editTextCvc = Utils.findRequiredViewAsType(source, R.id.edit_text_cvc, "field 'editTextCvc'", EditText.class);
    target.checkboxCondition = Utils.findRequiredViewAsType(source, R.id.checkbox_condition, "field 'checkboxCondition'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.text_view_continue, "method 'onContinueClick'");
    viewContinue = view;
    // DebouncingOnClickListener drops clicks that come in quick succession, so a double tap on
    // continue calls onContinueClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onContinueClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewTermsCondition, "method 'onTermsAndConditionClick'");
    viewTermsCondition = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTermsAndConditionClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StripePaymentFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the views it no longer shows.
    target.editTextEmail = null;
    target.editTextCardNumber = null;
    target.editTextExpireDate = null;
    target.editTextCvc = null;
    target.checkboxCondition = null;

    viewContinue.setOnClickListener(null);
    viewContinue = null;
    viewTermsCondition.setOnClickListener(null);
    viewTermsCondition = null;
  }
}
