/*
 * Drives the settings screen in Robolectric as a signed-in user. It checks that the data saver and
 * Wi-Fi-only download switches survive reopening settings, and that a TV is connected by its code,
 * whether typed or scanned, through approval. Each TV test first plays the TV's part by posting to
 * the server's device-code endpoint, then opens settings and goes to the code screen. It follows
 * progress by reading which fragment sits on top of the navigation host. The approval test ends by
 * exchanging the device code for a token, proving the approval reached the server.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitForNextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.journeyapps.barcodescanner.CaptureActivity;
import com.google.gson.JsonParser;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** App settings as the drawer's settings item opens them, and connecting a TV with its code, signed in. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest extends BackendTest {
    /**
     * Phone number every test here signs in with before it runs.
     */
    private static final String MSISDN = "8801711000133";

    /**
     * Runs before each test, so every flow starts from a signed-in session on the test server.
     */
    @Before
    public void signIn() throws Exception {
        SignedInUser.login(server, MSISDN);
    }

    /** BaseActivity.onSettingsClick. */
    static AppSettingsActivity openSettings() throws Exception {
        // The bare Activity is only the context the launch starts from; Robolectric records the
        // intent launchActivity starts, and waitForNextActivity hands it back so the real settings
        // activity is built from it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.launchActivity(from, AppSettingsActivity.class);
        return Robolectric.buildActivity(AppSettingsActivity.class, waitForNextActivity(2000)).setup().get();
    }

    /** The settings graph's screen on top (a dialog destination comes after the screen under it). */
    private static Fragment shown(AppSettingsActivity settings) {
        // Dialog destinations are children of the host's child manager too, so the last child is
        // the topmost screen; an empty list gives null, which fails every instanceof check and
        // keeps the callers' waits polling.
        NavHostFragment host = (NavHostFragment) settings.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        java.util.List<Fragment> all = host.getChildFragmentManager().getFragments();
        return all.isEmpty() ? null : all.get(all.size() - 1);
    }

    /** What a TV does (outside the app): asks the server for a code to show on its screen. */
    private static JsonObject tvAsksForACode(String deviceName) throws Exception {
        // The body is built by concatenation, so the device name must hold no quote or backslash;
        // the reply is read for user_code and device_code.
        return post("auth/api/v3/oauth2/device/code", "{\"device_name\":\"" + deviceName + "\"}");
    }

    private static JsonObject post(String path, String json) throws Exception {
        // Goes straight to the test server's base URL, outside the app's own networking, as a
        // separate device would.
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // A status of 400 or above reads the error stream instead, so an error reply is still
        // parsed as JSON and returned rather than making getInputStream throw.
        try (InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private static void enterCode(AppSettingsActivity settings, String code) throws Exception {
        tap(settings.findViewById(R.id.btnConnectTV));
        // The code boxes and the submit button exist only once the connect-TV destination is on
        // top, so the test waits for it first.
        assertTrue(waitUntil(() -> shown(settings) instanceof ConnectTvFragment, 2000));
        // Pasted into the first box, the code fills all six.
        ((EditText) settings.findViewById(R.id.etDigit01)).setText(code);
        // btnConnectTv with a lowercase v submits the code on the code screen; it is a different
        // view from btnConnectTV, which opened that screen.
        tap(settings.findViewById(R.id.btnConnectTv));
    }

    @Test
    public void dataSaverAndWifiOnlyDownloadsStaySetWhenSettingsReopen() throws Exception {
        AppSettingsActivity settings = openSettings();
        CompoundButton saver = settings.findViewById(R.id.swDataSaver);
        CompoundButton wifiOnly = settings.findViewById(R.id.swDownload);
        // Records the starting states so the taps flip them whatever they were; a fresh activity
        // must then show the opposite, proving the change was saved and not only drawn.
        boolean saverWas = saver.isChecked();
        boolean wifiOnlyWas = wifiOnly.isChecked();
        tap(saver);
        tap(wifiOnly);
        // A second, separately built activity reads the settings anew instead of reusing the first
        // one's views.
        AppSettingsActivity reopened = openSettings();
        assertEquals(!saverWas, ((CompoundButton) reopened.findViewById(R.id.swDataSaver)).isChecked());
        assertEquals(!wifiOnlyWas, ((CompoundButton) reopened.findViewById(R.id.swDownload)).isChecked());
    }

    @Test
    public void theTvsCodeApprovedReachesTheSuccessScreenAndSignsTheTvIn() throws Exception {
        // The name the TV registers with is what the success screen must show later.
        JsonObject tv = tvAsksForACode("Living room TV");
        AppSettingsActivity settings = openSettings();
        enterCode(settings, tv.get("user_code").getAsString());
        // A valid code first opens the authorization dialog; only its confirm button approves the
        // TV.
        assertTrue(waitUntil(() -> shown(settings) instanceof TvAuthorizationModalFragment, 5000));
        tap(shown(settings).requireView().findViewById(R.id.btnConfirmAuth));
        assertTrue(waitUntil(() -> shown(settings) instanceof ConnectTvSuccessFragment, 5000));
        assertEquals("Living room TV", ((TextView) shown(settings).requireView().findViewById(R.id.tvNameConnectSuccess)).getText().toString());
        assertEquals("Your TV is now signed in", ShadowToast.getTextOfLatestToast());
        // Exchanges the device code as the TV would; an access_token in the reply shows the server
        // holds the approval.
        JsonObject token = post("auth/api/v3/oauth2/token", "{\"device_code\":\"" + tv.get("device_code").getAsString() + "\"}");
        assertTrue(token.has("access_token"));
    }

    @Test
    public void aScannedQrCodeAsksToApproveThatTv() throws Exception {
        JsonObject tv = tvAsksForACode("Bedroom TV");
        AppSettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.btnConnectTV));
        assertTrue(waitUntil(() -> shown(settings) instanceof ConnectTvFragment, 2000));
        tap(settings.findViewById(R.id.btnScanCode));
        // The scan button starts the scanner for a result; the test checks it targets
        // CaptureActivity, then delivers the scanner's reply itself with the user code as the scan
        // text.
        Intent scan = shadowOf(settings).getNextStartedActivityForResult().intent;
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, tv.get("user_code").getAsString()));
        assertTrue(waitUntil(() -> shown(settings) instanceof TvAuthorizationModalFragment, 5000));
        // The dialog names the TV the code belongs to, showing the scanned code was looked up on
        // the server.
        assertEquals("Bedroom TV", ((TextView) shown(settings).requireView().findViewById(R.id.tvSearchResult)).getText().toString());
    }

    /** A scan that reads more than the code (here the line end a QR text often carries) sends the six characters the
     *  boxes show. */
    @Test
    public void aScannedTextLongerThanTheCodeSendsTheSixTheBoxesShow() throws Exception {
        String code = tvAsksForACode("Kitchen TV").get("user_code").getAsString();
        AppSettingsActivity settings = openSettings();
        tap(settings.findViewById(R.id.btnConnectTV));
        assertTrue(waitUntil(() -> shown(settings) instanceof ConnectTvFragment, 2000));
        tap(settings.findViewById(R.id.btnScanCode));
        Intent scan = shadowOf(settings).getNextStartedActivityForResult().intent;
        // The trailing newline makes the scanned text one character longer than the code.
        shadowOf(settings).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code + "\n"));
        // The sixth box must hold the code's last character, not the newline: for a code ABC123,
        // substring(5) is 3.
        assertEquals(code.substring(5), ((EditText) settings.findViewById(R.id.etDigit06)).getText().toString());
        assertTrue(waitUntil(() -> shown(settings) instanceof TvAuthorizationModalFragment, 5000));
        assertEquals("Kitchen TV", ((TextView) shown(settings).requireView().findViewById(R.id.tvSearchResult)).getText().toString());
    }

    @Test
    public void aWrongCodeShowsTheErrorAndStaysOnTheCodeScreen() throws Exception {
        AppSettingsActivity settings = openSettings();
        // Six zeros are used as a code the server does not accept.
        enterCode(settings, "000000");
        View error = settings.findViewById(R.id.errorText);
        // The error view belongs to the code screen; it must become visible while that screen
        // stays on top, with a toast carrying the wrong-code message.
        assertTrue(waitUntil(() -> error.getVisibility() == View.VISIBLE, 5000));
        assertTrue(shown(settings) instanceof ConnectTvFragment);
        assertEquals(settings.getString(R.string.error_wrong_login_code), ShadowToast.getTextOfLatestToast());
    }
}
