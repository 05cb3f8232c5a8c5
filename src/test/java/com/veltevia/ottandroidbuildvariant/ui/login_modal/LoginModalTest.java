/*
 * Tests the login sheet end to end through Robolectric activities and the test server from
 * BackendTest: the splash and home start the app, the drawer opens the sheet, and the phone, SMS
 * and Facebook paths each end in a login checked through LoginUtils and the saved preferences. The
 * helpers build on each other in order: startAtHome, then openSheet, openPhoneStep and sendOtp,
 * with verify as the last step. The fields home, activity, modal and drawerEntry are shared
 * between helpers and tests, so a test that changes drawerEntry must do so before calling any
 * helper that opens the sheet.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.nextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.AccessToken;
import com.facebook.AccessTokenSource;
import com.facebook.FacebookSdk;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginFragment;
import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.di.Config;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.splash.BaseSplashActivity;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryActivity;
import com.veltevia.ottandroidbuildvariant.utils.TokenUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import in.aabhasjindal.otptextview.OtpTextView;

/** The login sheet as onboarding's login button opens it (the app started at its splash), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginModalTest extends BackendTest {
    /**
     * The number in the form the server keys its sent codes by; tests type the local form, such as
     * 01712345678, and the saved msisdn comes back as 8801712345678, without the plus.
     */
    private static final String MSISDN = "+8801712345678";
    /**
     * Set by startAtHome and reused by recreate in the rotation test, which also replaces activity
     * with the new instance.
     */
    private ActivityController<HomeActivity> home;
    private HomeActivity activity;
    private LoginModal modal;
    /** The drawer entry that opens the sheet. */
    private int drawerEntry = R.id.viewLoginRegister;

    /** The first start: the splash fetches an anonymous token and opens the home. */
    private void startAtHome() throws Exception {
        // The splash is built with no intent; nextActivity then waits for the home intent it
        // starts after fetching the token.
        Robolectric.buildActivity(SplashActivity.class).setup();
        home = Robolectric.buildActivity(HomeActivity.class, nextActivity(HomeActivity.class)).setup();
        activity = home.get();
    }

    /** The sheet a login-gated action opened on this activity. */
    private Dialog sheetOf(FragmentActivity host) throws Exception {
        // The lambda also assigns the modal field as a side effect, so requireDialog below has a
        // fragment to read. The wait ends only once the fragment tagged LoginModal exists, has a
        // dialog and that dialog has inflated btFb, or fails after 5000 ms.
        assertTrue(waitUntil(() -> (modal = (LoginModal) host.getSupportFragmentManager().findFragmentByTag("LoginModal")) != null
                && modal.getDialog() != null && modal.getDialog().findViewById(R.id.btFb) != null, 5000));
        return modal.requireDialog();
    }

    /** The drawer's login item (or the entry set) opens the sheet. */
    private Dialog openSheet() throws Exception {
        startAtHome();
        RecyclerView drawer = AppTestSupport.openDrawer(activity);
        // The login entry sits in the drawer's last row; with 9 items this is position 8, scrolled
        // to so its view holder is bound before the tap.
        int last = drawer.getAdapter().getItemCount() - 1;
        drawer.scrollToPosition(last);
        assertTrue(waitUntil(() -> drawer.findViewHolderForAdapterPosition(last) != null, 5000));
        tap(drawer.findViewHolderForAdapterPosition(last).itemView.findViewById(drawerEntry));
        return sheetOf(activity);
    }

    /** The sheet's phone option shows the number step. */
    private Dialog openPhoneStep() throws Exception {
        Dialog sheet = openSheet();
        tap(sheet.findViewById(R.id.btPhone));
        assertTrue(waitUntil(() -> sheet.findViewById(R.id.etPhone) != null, 5000));
        return sheet;
    }

    /**
     * Types the number and taps send, then waits up to 10 s for the code field, which appears only
     * after the server accepted the request.
     */
    private Dialog sendOtp(String number) throws Exception {
        Dialog sheet = openPhoneStep();
        ((EditText) sheet.findViewById(R.id.etPhone)).setText(number);
        tap(sheet.findViewById(R.id.btOtpSend));
        assertTrue(waitUntil(() -> sheet.findViewById(R.id.otpView) != null, 10000));
        return sheet;
    }

    /**
     * Only fills the code and taps verify; each caller waits for the login result itself.
     */
    private void verify(Dialog sheet, String otp) throws InterruptedException {
        ((OtpTextView) sheet.findViewById(R.id.otpView)).setOTP(otp);
        tap(sheet.findViewById(R.id.btOtpVerify));
    }

    /** What Facebook's login activity hands back to the SDK: its result with an access token for this user. */
    private static void finishFacebookLogin(Activity host, String accessToken, String userId) {
        ShadowActivity shadow = shadowOf(host);
        // Takes the Facebook login intent that tapping btFb queued, so it must run after that tap
        // and consumes it.
        Intent login = shadow.getNextStartedActivityForResult().intent;
        // The SDK's own request is read back so the token grants exactly the permissions it asked
        // for.
        LoginClient.Request request = login.getBundleExtra(LoginFragment.REQUEST_KEY).getParcelable(LoginFragment.EXTRA_REQUEST);
        AccessToken token = new AccessToken(accessToken, FacebookSdk.getApplicationId(), userId, request.getPermissions(),
                null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null);
        // Delivers RESULT_OK with a token result to the host, which passes it on to the SDK's
        // login handling.
        shadow.receiveResult(login, Activity.RESULT_OK,
                new Intent().putExtra(LoginFragment.RESULT_KEY, LoginClient.Result.createTokenResult(request, token)));
    }

    private static PreferencesHelper prefs() {
        return BaseSingleton.getPreferencesHelper();
    }

    @Test
    public void rightOtpLogsInAndSavesTheProfile() throws Exception {
        Dialog sheet = sendOtp("01712345678");
        // Still anonymous before verify, so the later login can come only from the code step.
        assertEquals("anonymous", TokenUtils.INSTANCE.getUserTypeFromToken(prefs().getUserAccessToken()));
        verify(sheet, server.lastOtp(MSISDN));

        assertTrue(waitUntil(LoginUtils::isLoggedIn, 10000));
        nextActivity(HomeActivity.class);
        PreferencesHelper prefs = prefs();
        assertEquals("otp", prefs.getLoginType());
        assertEquals("8801712345678", prefs.getMsisdn());
        // The operator is waited for rather than read at once, since it is not yet saved when
        // isLoggedIn first turns true.
        assertTrue(waitUntil(() -> "GP".equals(prefs.getMsisdnOperator()), 5000));
        // Config keeps its own copy of the token, which must match the saved one after login.
        assertEquals(prefs.getUserAccessToken(), Config.INSTANCE.getAccessToken());
    }

    /** The drawer's My Favourite while signed out asks for a login, and the home the login leads to opens the library. */
    @Test
    public void myFavouriteSignedOutOpensTheLibraryOnceLoggedIn() throws Exception {
        // Must precede sendOtp, because openSheet reads drawerEntry to pick which row view to tap.
        drawerEntry = R.id.tvMyFavourite;
        verify(sendOtp("01712345678"), server.lastOtp(MSISDN));
        assertTrue(waitUntil(LoginUtils::isLoggedIn, 10000));
        // Building the home that the login started is what goes on to open the library.
        Robolectric.buildActivity(HomeActivity.class, nextActivity(HomeActivity.class)).setup();
        nextActivity(MyLibraryActivity.class);
    }

    /** The sheet, open when the phone turns, shows its login options again, and its phone option still leads on. */
    @Test
    public void theSheetShowsItsOptionsAgainAfterThePhoneTurns() throws Exception {
        openSheet();
        // recreate rebuilds the home as on rotation; activity is reassigned so sheetOf searches
        // the new fragment manager.
        activity = home.recreate().get();
        Dialog sheet = sheetOf(activity);
        tap(sheet.findViewById(R.id.btPhone));
        assertTrue(waitUntil(() -> sheet.findViewById(R.id.etPhone) != null, 5000));
    }

    @Test
    public void wrongOtpShowsTheServersError() throws Exception {
        Dialog sheet = sendOtp("01712345678");
        // Picks a code that cannot match: if the sent code is 0000 it sends 1111, otherwise 0000.
        verify(sheet, "0000".equals(server.lastOtp(MSISDN)) ? "1111" : "0000");

        TextView error = sheet.findViewById(R.id.tvErrorMsg);
        assertTrue(waitUntil(() -> error.getText().length() > 0, 10000));
        assertEquals(View.VISIBLE, error.getVisibility());
        assertEquals("The code is wrong or has expired", error.getText().toString());
        assertFalse(LoginUtils.isLoggedIn());
    }

    @Test
    public void malformedNumberIsRefusedBeforeAnyCodeIsSent() throws Exception {
        Dialog sheet = openPhoneStep();
        ((EditText) sheet.findViewById(R.id.etPhone)).setText("01212345678");
        tap(sheet.findViewById(R.id.btOtpSend));

        assertEquals(activity.getString(R.string.enter_correct_phone_num_msg),
                ((TextView) sheet.findViewById(R.id.tvErrorMsg)).getText().toString());
        // The server holds no code for this number, showing nothing was sent.
        assertNull(server.lastOtp("+8801212345678"));
    }

    /** Send follows the field: a number enables it, and clearing the field disables it again. */
    @Test
    public void clearingTheNumberDisablesSend() throws Exception {
        Dialog sheet = openPhoneStep();
        EditText phone = sheet.findViewById(R.id.etPhone);
        View send = sheet.findViewById(R.id.btOtpSend);
        // setText updates the button at once, so no wait is needed before checking.
        phone.setText("01712345678");
        assertTrue(send.isEnabled());
        phone.setText("");
        assertFalse(send.isEnabled());
    }

    @Test
    public void otpSmsFillsTheCodeAndLogsIn() throws Exception {
        OtpTextView otpView = sendOtp("01812345678").findViewById(R.id.otpView);
        String otp = server.lastOtp("+8801812345678");
        Bundle extras = new Bundle();
        // A SUCCESS status with the message text is what the SMS receiver reads; the message
        // carries the code after the <#> marker.
        extras.putParcelable(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS));
        extras.putString(SmsRetriever.EXTRA_SMS_MESSAGE, "<#> Your code is " + otp + "\nFA+9qCX9VSu");
        // Broadcasting SMS_RETRIEVED_ACTION from the activity reaches the receiver the code step
        // registered.
        activity.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION).putExtras(extras));

        assertTrue(waitUntil(LoginUtils::isLoggedIn, 10000));
        assertEquals(otp, otpView.getOTP());
    }

    /** Outside Bangladesh the Bioscope build offers Facebook sign-in instead of the phone. */
    @Test
    public void facebookSignInLogsInOutsideBangladesh() throws Exception {
        // The server treats the client as being in India, which hides the phone option.
        server.setClientCountry("IN");
        try {
            server.addFacebookToken("fb-access-1", "1001", "Fb One");
            Dialog sheet = openSheet();
            assertEquals(View.GONE, sheet.findViewById(R.id.btPhone).getVisibility());
            tap(sheet.findViewById(R.id.btFb));
            finishFacebookLogin(activity, "fb-access-1", "1001");

            assertTrue(waitUntil(LoginUtils::isLoggedIn, 10000));
            assertEquals("facebook", prefs().getLoginType());
            assertEquals("fb-access-1", AccessToken.getCurrentAccessToken().getToken());
            // The profile shows the name the new account took from Facebook.
            ProfileActivity.startProfile(activity, "page_home");
            // The profile intent started just above is built into a real activity so its name
            // field can be read.
            ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class, nextActivity(ProfileActivity.class)).setup().get();
            TextView name = profile.findViewById(R.id.tvUserName);
            assertTrue("name shown", waitUntil(() -> "Fb One".equals(name.getText().toString()), 10000));
        } finally {
            // Runs even when an assertion fails, so later tests see the client in BD again.
            server.setClientCountry("BD");
        }
    }

    /** A screen's call answered 401 sends the app through its splash, which takes a new token. */
    @Test
    public void unauthorisedAnswerGoesBackThroughSplashForANewToken() throws Exception {
        startAtHome();
        // URL-safe Base64 without padding, the encoding of token parts.
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // A token with a header, a payload whose username is anonymous and a last part that is not
        // a real signature; the app stores it as a valid token.
        String refused = b64.encodeToString("{\"alg\":\"HS256\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString("{\"sub\":\"gone\",\"username\":\"anonymous\"}".getBytes(StandardCharsets.UTF_8)) + ".unsigned";
        // Replaces the token the splash fetched, so the details screen's next call carries the
        // refused one.
        prefs().setUserAccessToken(refused);
        VideoDetailsActivity2.openWithBongoId(activity, "c101");
        // Setting up the details screen makes its call, whose refusal leads to the splash intent
        // checked below.
        Robolectric.buildActivity(VideoDetailsActivity2.class, nextActivity(VideoDetailsActivity2.class)).setup();

        Intent splash = nextActivity(SplashActivity.class);
        // The splash intent carries its reason in the bundle under splashActivity_bundle, here
        // START_FOR_REFRESH_TOKEN.
        assertEquals(BaseSplashActivity.START_FOR_REFRESH_TOKEN,
                splash.getBundleExtra("splashActivity_bundle").getString(BaseSplashActivity.KEY_START_FOR));
        Robolectric.buildActivity(SplashActivity.class, splash).setup();
        // Waits for a token that differs from the refused one, proving the splash fetched a new
        // one.
        assertTrue(waitUntil(() -> prefs().hasUserAccessToken() && !refused.equals(prefs().getUserAccessToken()), 10000));
        assertEquals("anonymous", TokenUtils.INSTANCE.getUserTypeFromToken(prefs().getUserAccessToken()));
    }
}
