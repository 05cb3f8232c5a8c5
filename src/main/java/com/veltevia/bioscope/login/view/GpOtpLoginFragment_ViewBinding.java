/*
 * Connects GpOtpLoginFragment's 22 view fields (phone and OTP inputs, login and OTP buttons, the
 * payment radio group, package texts, a progress bar and the OTP status texts) to views in the
 * fragment's layout, and unbinds by nulling each one. No listeners are set, so unbind only clears
 * fields, and it can succeed only once per instance.
 */
package com.veltevia.bioscope.login.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatRadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veltevia.bioscope.R;

public class GpOtpLoginFragment_ViewBinding implements Unbinder
{
    private GpOtpLoginFragment target;

    /**
     * Annotated to run on the main thread, as it reads the fragment's view tree.
     */
    @UiThread
    public GpOtpLoginFragment_ViewBinding (GpOtpLoginFragment target, View source)
    {
        // Kept so unbind knows which fragment to clear; it is the only state this object holds.
        this.target = target;

        target.rlGpOtpRootView = Utils.a(source, R.id.rlGpOtpRootView, "field 'rlGpOtpRootView'", RelativeLayout.class);
        target.btLoginPositive = Utils.a(source, R.id.btLoginPositive, "field 'btLoginPositive'", Button.class);
        target.btLoginNegative = Utils.a(source, R.id.btLoginNegative, "field 'btLoginNegative'", Button.class);
        target.btOtpPositive = Utils.a(source, R.id.btOtpPositive, "field 'btOtpPositive'", Button.class);
        target.btOtpNegative = Utils.a(source, R.id.btOtpNegative, "field 'btOtpNegative'", Button.class);
        target.llInputPhone = Utils.a(source, R.id.llInputPhone, "field 'llInputPhone'", LinearLayout.class);
        // llInputPhone and llInput are separate fields bound to separate ids, so each needs its
        // own view in the layout.
        target.llInput = Utils.a(source, R.id.llInput, "field 'llInput'", LinearLayout.class);
        target.llLoggedInPhoneNumber = Utils.a(source, R.id.llLoggedInPhoneNumber, "field 'llLoggedInPhoneNumber'", LinearLayout.class);
        target.tvLoggedInPhoneNumberPrefix = Utils.a(source, R.id.tvLoggedInPhoneNumberPrefix, "field 'tvLoggedInPhoneNumberPrefix'", TextView.class);
        target.tvLoggedInPhoneNumber = Utils.a(source, R.id.tvLoggedInPhoneNumber, "field 'tvLoggedInPhoneNumber'", TextView.class);
        target.llInputOtp = Utils.a(source, R.id.llInputOtp, "field 'llInputOtp'", LinearLayout.class);
        target.llLoginSuccess = Utils.a(source, R.id.llLoginSuccess, "field 'llLoginSuccess'", LinearLayout.class);
        // The radio group and its two buttons each get their own field, bound by their own ids.
        target.rgPayWith = Utils.a(source, R.id.rgPayWith, "field 'rgPayWith'", RadioGroup.class);
        target.rbMobile = Utils.a(source, R.id.rbMobile, "field 'rbMobile'", AppCompatRadioButton.class);
        target.rbOthers = Utils.a(source, R.id.rbOthers, "field 'rbOthers'", AppCompatRadioButton.class);
        target.packageDaysTv = Utils.a(source, R.id.packageDaysTv, "field 'packageDaysTv'", TextView.class);
        target.packagePriceTv = Utils.a(source, R.id.packagePriceTv, "field 'packagePriceTv'", TextView.class);
        target.progressBar = Utils.a(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.etInputPhone = Utils.a(source, R.id.etInputPhone, "field 'etInputPhone'", EditText.class);
        target.etInputOtp = Utils.a(source, R.id.etInputOtp, "field 'etInputOtp'", EditText.class);
        // The field name and its id differ (tvSentOtp against tvOtpSentLine), so renaming either
        // side means updating this pairing.
        target.tvSentOtp = Utils.a(source, R.id.tvOtpSentLine, "field 'tvSentOtp'", TextView.class);
        target.tvResendOtp = Utils.a(source, R.id.tvResendOtp, "field 'tvResendOtp'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind ()
    {
        // Taking target into a local and nulling the field first makes a second unbind throw at
        // the check below.
        GpOtpLoginFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After these assignments every bound field reads null, so fragment code touching the
        // views after unbind gets a NullPointerException rather than a stale view.
        target.rlGpOtpRootView = null;
        target.btLoginPositive = null;
        target.btLoginNegative = null;
        target.btOtpPositive = null;
        target.btOtpNegative = null;
        target.llInputPhone = null;
        target.llInput = null;
        target.llLoggedInPhoneNumber = null;
        target.tvLoggedInPhoneNumberPrefix = null;
        target.tvLoggedInPhoneNumber = null;
        target.llInputOtp = null;
        target.llLoginSuccess = null;
        target.rgPayWith = null;
        target.rbMobile = null;
        target.rbOthers = null;
        target.packageDaysTv = null;
        target.packagePriceTv = null;
        target.progressBar = null;
        target.etInputPhone = null;
        target.etInputOtp = null;
        target.tvSentOtp = null;
        target.tvResendOtp = null;
    }
}
