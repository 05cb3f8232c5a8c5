/*
 * Connects GpOtpLoginFragment's view fields to the views in its inflated layout. The constructor
 * looks up each id in the source view, checks its type and assigns it to the matching field.
 * unbind clears the same fields. Field names are passed as text so that a missing or mistyped view
 * produces an error naming the field.
 */
package com.veltevia.bioscope.ui.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class GpOtpLoginFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and unbind, which is how a second unbind call is
     * detected.
     */
    private GpOtpLoginFragment target;

    @UiThread
    public GpOtpLoginFragment_ViewBinding(GpOtpLoginFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has a different type, so
        // a layout that does not match fails here rather than later.
        target.rlGpOtpRootView = Utils.findRequiredViewAsType(source, R.id.rlGpOtpRootView, "field 'rlGpOtpRootView'", RelativeLayout.class);
        target.buttonPositive = Utils.findRequiredViewAsType(source, R.id.buttonPositive, "field 'buttonPositive'", Button.class);
        target.buttonNegative = Utils.findRequiredViewAsType(source, R.id.buttonNegative, "field 'buttonNegative'", Button.class);
        target.layoutPhoneInput = Utils.findRequiredViewAsType(source, R.id.layoutPhoneInputDigi, "field 'layoutPhoneInput'", LinearLayout.class);
        target.layoutOtpInput = Utils.findRequiredViewAsType(source, R.id.layoutOTPInputDigi, "field 'layoutOtpInput'", LinearLayout.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressGpOtp, "field 'progressBar'", ProgressBar.class);
        target.editTextPhone = Utils.findRequiredViewAsType(source, R.id.editTextPhoneDigi, "field 'editTextPhone'", EditText.class);
        target.editTextOtp = Utils.findRequiredViewAsType(source, R.id.editTextOTPDigi, "field 'editTextOtp'", EditText.class);
        target.textViewResendOtp = Utils.findRequiredViewAsType(source, R.id.textViewResendOtp, "field 'textViewResendOtp'", TextView.class);
        target.tvOtpInputTitle = Utils.findRequiredViewAsType(source, R.id.tvOtpInputTitle, "field 'tvOtpInputTitle'", TextView.class);
        target.textViewCountryCode = Utils.findRequiredViewAsType(source, R.id.textViewCountryCode, "field 'textViewCountryCode'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GpOtpLoginFragment target = this.target;
        // A second call throws instead of silently clearing the fields of the same fragment again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding stops holding the fragment even
        // if the field resets fail partway.
        this.target = null;

        target.rlGpOtpRootView = null;
        target.buttonPositive = null;
        target.buttonNegative = null;
        target.layoutPhoneInput = null;
        target.layoutOtpInput = null;
        target.progressBar = null;
        target.editTextPhone = null;
        target.editTextOtp = null;
        target.textViewResendOtp = null;
        target.tvOtpInputTitle = null;
        target.textViewCountryCode = null;
    }
}
