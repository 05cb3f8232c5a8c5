/*
 * Drives the debug activity through its fragments in one run. The config fragment's switch toggles
 * the static dynamic-theme flag. A button then swaps in the theme preview, whose primary button
 * starts a link that the link dispatcher forwards to the splash. A last button swaps in the dialog
 * preview. The theme flag is shared with other tests, so its first value is read before the tap
 * and put back in a finally block even when the assertion fails.
 */
package com.veltevia.ottandroidbuildvariant.ui.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.deeplink.uris.LinkDispatcherActivity;
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator;
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity;
import com.veltevia.ottandroidbuildvariant.ui.test.test_config.TestConfigFragment;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestDialogFragment;
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestThemeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The debug screen (declared, no starter in the app): config switches, then the theme and dialog previews. */
@RunWith(RobolectricTestRunner.class)
public class TestScreensTest {

    @Test
    public void configSwitchThenThemeAndDialogPreviews() throws Exception {
        // setup() takes the activity through create, start and resume, so the config fragment is
        // already in the frame when it is checked.
        TestActivity test = Robolectric.buildActivity(TestActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)).setup().get();
        boolean themed = AbstractThemeGenerator.isEnabled();
        try {
            assertTrue(test.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TestConfigFragment);
            tap(test.findViewById(R.id.swDt));
            // The switch flips the flag rather than setting it, so the expected value is the
            // inverse of whatever it held before.
            assertEquals(!themed, AbstractThemeGenerator.isEnabled());
        } finally {
            AbstractThemeGenerator.setThemeEnabled(themed);
        }
        tap(test.findViewById(R.id.btTheme));
        // The fragment swap is posted to the main looper; idling it commits the transaction before
        // the frame is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(test.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TestThemeFragment);
        tap(test.findViewById(R.id.btTestPrimary));
        Intent link = shadowOf(test).getNextStartedActivity();
        assertEquals(LinkDispatcherActivity.class.getName(), link.getComponent().getClassName());
        // Running the dispatcher on the captured intent is what starts the splash, which is
        // recorded on the application's shadow, not the debug activity's.
        Robolectric.buildActivity(LinkDispatcherActivity.class, link).setup();
        assertEquals(SplashActivity.class.getName(), shadowOf(test.getApplication()).getNextStartedActivity().getComponent().getClassName());
        tap(test.findViewById(R.id.btEnableDisable));
        assertFalse(test.findViewById(R.id.btTestPrimary).isEnabled());
        tap(test.findViewById(R.id.btDialog));
        ShadowLooper.idleMainLooper();
        assertTrue(test.getSupportFragmentManager().findFragmentById(R.id.frame) instanceof TestDialogFragment);
    }
}
