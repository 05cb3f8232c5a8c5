package com.veltevia.ottandroidbuildvariant.ui.user_pref;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitForNextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import backend.BackendServer;

/** Content preferences as the home screen's pending prompt opens them (UserPrefActivity.start), signed in. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefScreenTest {
    private static final String MSISDN = "8801711000134";
    private static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stopBackend() {
        AppTestSupport.stopBackend(server);
    }

    @After
    public void signOut() {
        SignedInUser.forget();
    }

    @Before
    public void signIn() {
        AppTestSupport.online();
        SignedInUser.login(server, MSISDN);
        // The global config's preference section, as BaseActivity.updateMenuConfig keeps it at start.
        RMemory.selectedSection = "cg-1";
    }

    private static UserPrefActivity openPrefs() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        UserPrefActivity.start(from);
        UserPrefActivity prefs = Robolectric.buildActivity(UserPrefActivity.class, waitForNextActivity(2000)).setup().get();
        RecyclerView grid = prefs.findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> grid.getChildCount() == 6, 5000));
        return prefs;
    }

    /** Taps the first cells one by one, each after the grid has redrawn (as a user's next tap comes). */
    private static void pick(UserPrefActivity prefs, int count) throws Exception {
        RecyclerView grid = prefs.findViewById(R.id.recyclerView);
        for (int i = 0; i < count; i++) {
            grid.getChildAt(i).performClick();
            waitUntil(() -> !grid.isLayoutRequested() && !grid.hasPendingAdapterUpdates(), 1000);
        }
    }

    @Test
    public void fivePicksSavedReachTheServer() throws Exception {
        UserPrefActivity prefs = openPrefs();
        pick(prefs, 5);
        prefs.findViewById(R.id.btContinue).performClick();
        assertTrue(waitUntil(prefs::isFinishing, 5000));
        assertEquals(List.of("c101", "c102", "c103", "c104", "c105"), server.savedPreferences(MSISDN));
    }

    /** From the start: a user the login's answer calls new is offered the preferences when the home opens, with the titles
     *  of the content group the start's configuration names. */
    @Test
    public void aNewUserIsOfferedThePreferencesWhenTheHomeOpens() throws Exception {
        SignedInUser.login(server, "8801711000136");
        RMemory.selectedSection = null;
        Robolectric.buildActivity(HomeActivity.class, AppTestSupport.startApp(15000)).setup();
        Intent prompt = AppTestSupport.waitForNextActivity(UserPrefActivity.class, 5000);
        assertNotNull("no preference prompt", prompt);
        RecyclerView grid = Robolectric.buildActivity(UserPrefActivity.class, prompt).setup().get().findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> grid.getChildCount() == 6, 5000));
    }

    @Test
    public void fewerThanFivePicksKeepContinueOff() throws Exception {
        UserPrefActivity prefs = openPrefs();
        pick(prefs, 4);
        assertFalse(prefs.findViewById(R.id.btContinue).isEnabled());
    }
}
