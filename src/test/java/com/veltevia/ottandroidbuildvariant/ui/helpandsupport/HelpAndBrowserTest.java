/*
 * Checks the help screen as the settings button opens it, after the @Before start has settled the
 * country and so the default language. openHelp chains three activities: a bare activity launches
 * settings, settings' help button launches help, and each is built from the intent the previous
 * step recorded, because Robolectric records started activities without creating them. One test
 * compares the version label with BuildConfig's version name written in Bengali digits; the other
 * finds the FAQ row and reads the URL the browser's WebView was asked to load.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitForNextActivity;
import static com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.BuildConfig;
import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;
import com.veltevia.ottandroidbuildvariant.ui.browser.BrowserActivity;
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Help and support as the settings screen's button opens it, and its web pages in the in-app browser. */
@RunWith(RobolectricTestRunner.class)
public class HelpAndBrowserTest extends BackendTest {

    /** The app started from its launcher; the splash detects the country the stand-in reports, Bangladesh. */
    @Before
    public void startedInBangladesh() throws Exception {
        assertNotNull("the start reached no screen", AppTestSupport.startApp(AppTestSupport.WAIT_MS));
    }

    private static HelpAndSupportActivity openHelp() throws Exception {
        // A plain Activity serves only as the context that launchActivity starts settings from; it
        // plays no part in the app's own flow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BaseActivity.launchActivity(from, AppSettingsActivity.class);
        AppSettingsActivity settings = Robolectric.buildActivity(AppSettingsActivity.class, waitForNextActivity(2000)).setup().get();
        tap(settings.findViewById(R.id.btnHelpAndSupport));
        return Robolectric.buildActivity(HelpAndSupportActivity.class, waitForNextActivity(2000)).setup().get();
    }

    @Test
    public void helpShowsTheAppVersion() throws Exception {
        String version = ((TextView) openHelp().findViewById(R.id.tvAppVersion)).getText().toString();
        // In Bangladesh the app speaks Bangla by default: the version comes in Bengali digits.
        StringBuilder bangla = new StringBuilder();
        for (char c : BuildConfig.VERSION_NAME.toCharArray()) bangla.append(Character.isDigit(c) ? (char) ('\u09E6' + c - '0') : c);
        // contains rather than equals, so the label may carry text around the version.
        assertTrue(version, version.contains(bangla));
    }

    @Test
    public void faqOpensTheInAppBrowserOnItsPage() throws Exception {
        HelpAndSupportActivity help = openHelp();
        RecyclerView options = help.findViewById(R.id.rvHelpAndSupport);
        View faq = null;
        // Only rows the list has laid out are children, so the FAQ option must be bound without
        // scrolling; if several rows match, the last one wins.
        for (int i = 0; i < options.getChildCount(); i++) {
            if (texts(options.getChildAt(i), R.id.tvOptionName).contains(help.getString(R.string.frequently_asked_questions))) {
                faq = options.getChildAt(i);
            }
        }
        assertNotNull("no FAQ option", faq);
        tap(faq);
        BrowserActivity browser = Robolectric.buildActivity(BrowserActivity.class, waitForNextActivity(2000)).setup().get();
        WebView page = browser.findViewById(R.id.webView);
        // Robolectric records the URL of the WebView's last load without fetching any page, and
        // shadowOf reads that record.
        assertEquals("https://www.streaming.example/faq", shadowOf(page).getLastLoadedUrl());
    }
}
