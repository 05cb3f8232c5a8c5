/*
 * Checks the content-preference grid that a newly signed-in number is sent to from the home. The
 * helper signs a number in, runs the home from the intent the login returns, catches the
 * preference activity it starts and waits for six cells. The pick helper taps cells in order,
 * waiting for each redraw. Each test uses its own number, which keeps their server records apart.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitForNextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Content preferences from the start: a user the login's answer calls new is offered them when the home opens (its
 *  pending prompt, UserPrefActivity.start), with the titles of the content group the start's configuration names. */
@RunWith(RobolectricTestRunner.class)
public class UserPrefScreenTest extends BackendTest {

    /** A new number signed in, then the home: the preferences it offers, once their grid shows. */
    private static UserPrefActivity offeredToANewUser(String msisdn) throws Exception {
        // The home is what starts the preference prompt, so it must be created from the login's
        // intent before the prompt can be awaited.
        Robolectric.buildActivity(HomeActivity.class, SignedInUser.login(server, msisdn)).setup();
        // Waits up to 5000 ms for a started activity of this class; a null result means the home
        // never started one.
        Intent prompt = waitForNextActivity(UserPrefActivity.class, 5000);
        assertNotNull("no preference prompt", prompt);
        UserPrefActivity prefs = Robolectric.buildActivity(UserPrefActivity.class, prompt).setup().get();
        RecyclerView grid = prefs.findViewById(R.id.recyclerView);
        // Six attached cells mean the titles have loaded and been laid out; the later picks index
        // into these children.
        assertTrue(waitUntil(() -> grid.getChildCount() == 6, 5000));
        return prefs;
    }

    /** Taps the first cells one by one, each after the grid has redrawn (as a user's next tap comes). */
    private static void pick(UserPrefActivity prefs, int count) throws Exception {
        RecyclerView grid = prefs.findViewById(R.id.recyclerView);
        for (int i = 0; i < count; i++) {
            tap(grid.getChildAt(i));
            // A tap changes the adapter and requests layout, so the next tap waits until both have
            // settled; otherwise it could hit a row that is still being rebound.
            assertTrue(waitUntil(() -> !grid.isLayoutRequested() && !grid.hasPendingAdapterUpdates(), 1000));
        }
    }

    @Test
    public void fivePicksSavedReachTheServer() throws Exception {
        UserPrefActivity prefs = offeredToANewUser("8801711000134");
        pick(prefs, 5);
        tap(prefs.findViewById(R.id.btContinue));
        assertTrue(waitUntil(prefs::isFinishing, 5000));
        // The tapped cells are the first five in grid order, so the server holds c101 to c105 in
        // that order.
        assertEquals(List.of("c101", "c102", "c103", "c104", "c105"), server.savedPreferences("8801711000134"));
    }

    @Test
    public void fewerThanFivePicksKeepContinueOff() throws Exception {
        UserPrefActivity prefs = offeredToANewUser("8801711000135");
        pick(prefs, 4);
        // With four picks the button stays off, so five is the fewest the screen accepts.
        assertFalse(prefs.findViewById(R.id.btContinue).isEnabled());
    }
}
