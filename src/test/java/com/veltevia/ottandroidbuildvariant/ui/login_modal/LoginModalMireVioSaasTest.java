/*
 * Runs phone login on the mireVioSaas build from a cold start. sendOtp goes from the launcher
 * through onboarding's Skip, the home drawer's login entry, the sheet's phone option and the
 * number step, and returns the code field. Each test then supplies the code the test server
 * recorded for that number, once typed and verified and once through an SMS Retriever broadcast,
 * and waits until LoginUtils reports a login.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.nextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.ui.on_board.ObActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import in.aabhasjindal.otptextview.OtpTextView;

/** Phone login on the mireVioSaas build, whose codes have six digits: from the launcher, the onboarding's Skip and the
 *  drawer's Login (LoginModalTest covers the sheet in the Bioscope build). */
@RunWith(RobolectricTestRunner.class)
public class LoginModalMireVioSaasTest extends BackendTest {
    /**
     * Set only by sendOtp, which must run first; the SMS test broadcasts through this activity.
     */
    private HomeActivity home;

    /** The number sent from the sheet; returns the code step's field. */
    private OtpTextView sendOtp(String number) throws Exception {
        ObActivity onboarding = Robolectric.buildActivity(ObActivity.class, AppTestSupport.startApp(AppTestSupport.WAIT_MS)).setup().get();
        tap(onboarding.findViewById(R.id.btSkip));
        home = Robolectric.buildActivity(HomeActivity.class, nextActivity(HomeActivity.class)).setup().get();
        RecyclerView drawer = AppTestSupport.openDrawer(home);
        // The login entry sits on the drawer's last row, which is scrolled to and awaited so that
        // its holder exists before the tap.
        int last = drawer.getAdapter().getItemCount() - 1;
        drawer.scrollToPosition(last);
        assertTrue(waitUntil(() -> drawer.findViewHolderForAdapterPosition(last) != null, 5000));
        tap(drawer.findViewHolderForAdapterPosition(last).itemView.findViewById(R.id.viewLoginRegister));
        // A one-element array lets the wait's lambda store the modal it finds, because locals
        // captured by a lambda must be effectively final.
        LoginModal[] modal = new LoginModal[1];
        // The wait holds until the modal is added, its dialog exists and btPhone is inflated, so
        // the tap below does not find a null view.
        assertTrue(waitUntil(() -> (modal[0] = (LoginModal) home.getSupportFragmentManager().findFragmentByTag("LoginModal")) != null
                && modal[0].getDialog() != null && modal[0].getDialog().findViewById(R.id.btPhone) != null, 5000));
        Dialog sheet = modal[0].requireDialog();
        tap(sheet.findViewById(R.id.btPhone));
        assertTrue(waitUntil(() -> sheet.findViewById(R.id.etPhone) != null, 5000));
        ((EditText) sheet.findViewById(R.id.etPhone)).setText(number);
        tap(sheet.findViewById(R.id.btOtpSend));
        assertTrue(waitUntil(() -> sheet.findViewById(R.id.otpView) != null, 10000));
        return sheet.findViewById(R.id.otpView);
    }

    @Test
    public void sixDigitCodeTypedInTheSheetLogsIn() throws Exception {
        OtpTextView otpView = sendOtp("01815556677");
        // The code is looked up under the international form: "01815556677" sent from the sheet is
        // recorded as "+8801815556677", with the leading 0 replaced by +880.
        String otp = server.lastOtp("+8801815556677");
        otpView.setOTP(otp);
        tap(otpView.getRootView().findViewById(R.id.btOtpVerify));

        assertTrue(waitUntil(LoginUtils::isLoggedIn, 10000));
        // The login is expected to start HomeActivity again, and nextActivity takes that started
        // intent.
        nextActivity(HomeActivity.class);
    }

    @Test
    public void smsWithTheSixDigitCodeFillsTheFieldAndLogsIn() throws Exception {
        OtpTextView otpView = sendOtp("01815556678");
        String otp = server.lastOtp("+8801815556678");
        Bundle extras = new Bundle();
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        // The code sits inside free text, so the field is filled only if the app pulls the code
        // out of the message body.
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is " + otp + "\nFA+9qCX9VSu");
        home.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));

        assertTrue(waitUntil(LoginUtils::isLoggedIn, 10000));
        // The field holding exactly the server's code shows that it was filled from the SMS, and
        // not merely that a login happened.
        assertEquals(otp, otpView.getOTP());
    }
}
