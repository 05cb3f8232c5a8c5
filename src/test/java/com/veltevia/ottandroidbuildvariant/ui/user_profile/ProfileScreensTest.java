/*
 * Tests the profile and edit-profile screens for a signed-in number. Each test sets the server's
 * state first, through SignedInUser's endpoints or a raw HTTP call. It then opens the profile as
 * the drawer does and polls the screen with waitUntil until the server's reply shows. Edits are
 * checked by reading the profile back from the server. texts, a recursive text collector, is
 * shared with the library tests.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitForNextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb;
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/** Profile (header, merge state, history tab) and edit profile, as the drawer's "my account" opens them, signed in; its purchases
 *  and payments tabs are in SubscriptionJobsTest. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest extends BackendTest {
    private static final String MSISDN = "8801711000131";

    @Before
    public void signIn() throws Exception {
        // Runs before each test, so every screen opens with a stored token for MSISDN.
        SignedInUser.login(server, MSISDN);
    }

    /** The screen BaseActivity.navigateToProfile opens. */
    static ProfileActivity openProfile() throws Exception {
        // A plain started activity is the caller; startProfile records its intent on the shadow,
        // and openProfile then takes that intent and runs it.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileActivity.startProfile(from, null);
        return Robolectric.buildActivity(ProfileActivity.class, waitForNextActivity(2000)).setup().get();
    }

    /** The texts of the views with this id under the root (e.g. the titles of a list's rows). */
    public static List<String> texts(View root, int id) {
        // Collects depth first in view order: the root's own text comes before its descendants'
        // texts, and views of any visibility are read. A RecyclerView gives only its attached
        // rows, not every adapter item, and a leaf with another id gives an empty list.
        List<String> out = new ArrayList<>();
        if (root.getId() == id && root instanceof TextView) out.add(((TextView) root).getText().toString());
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(texts(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }

    @Test
    public void profileShowsTheServersNameAndNumber() throws Exception {
        // The full name is set on the server before the profile opens, so the header can only show
        // it by loading it.
        SignedInUser.userApi().updateProfileInfo(new ProfileUpdateRqb("Ana", "Roy", "Ana Roy", null, null, null, null, null), "en").execute();
        ProfileActivity profile = openProfile();
        TextView name = profile.findViewById(R.id.tvUserName);
        assertTrue(waitUntil(() -> "Ana Roy".equals(name.getText().toString()), 5000));
        assertEquals(MSISDN, ((TextView) profile.findViewById(R.id.tvContactNo)).getText().toString());
        // The Bioscope build offers no Facebook connect card; the tabs are history, purchases, payments.
        assertEquals(View.GONE, profile.findViewById(R.id.viewConnectAccount).getVisibility());
        assertEquals(3, ((TabLayout) profile.findViewById(R.id.tabLayout)).getTabCount());
    }

    /** A profile that holds a first name only (another client of the account left the last name unset) shows the first
     *  name alone. */
    @Test
    public void aProfileWithoutALastNameShowsTheFirstNameAlone() throws Exception {
        // The token that LoginUtils.onLogin stored in the preferences during sign-in.
        String token = BaseSingleton.getPreferencesHelper().getUserAccessToken();
        // Sent as raw JSON so the body can carry an explicit null lastName; the response is closed
        // unread, which releases the connection.
        new OkHttpClient().newCall(new Request.Builder().url(server.baseUrl() + "auth/api/en/profile/me/update")
                .header("Authorization", "Bearer " + token)
                .post(RequestBody.create("{\"firstName\":\"Ana\",\"lastName\":null,\"fullName\":\"Ana\"}", MediaType.get("application/json")))
                .build()).execute().close();
        ProfileActivity profile = openProfile();
        TextView number = profile.findViewById(R.id.tvContactNo);
        // Waits on the number, not the name, so the name is read only after the loaded profile has
        // filled the header.
        assertTrue(waitUntil(() -> number.getText().length() > 0, 5000));
        assertEquals("Ana", ((TextView) profile.findViewById(R.id.tvUserName)).getText().toString());
    }

    @Test
    public void watchHistoryTabListsWhatWasWatched() throws Exception {
        // Added before the profile opens, so the history tab's first load includes it.
        SignedInUser.userApi().addToWatchHistory(new ContentIdAddRqb("c102", "VOD", null, null)).execute();
        ProfileActivity profile = openProfile();
        View pager = profile.findViewById(R.id.viewPager);
        // texts walks the whole pager, so the title is found on whichever page holds the history
        // list.
        assertTrue(waitUntil(() -> texts(pager, R.id.tvTitle).contains("Monsoon Express"), 5000));
    }

    @Test
    public void editingTheNameSavesItOnTheServer() throws Exception {
        ProfileActivity profile = openProfile();
        // The edit button is tapped only after the header has been filled from the server.
        assertTrue(waitUntil(() -> ((TextView) profile.findViewById(R.id.tvContactNo)).getText().length() > 0, 5000));
        tap(profile.findViewById(R.id.btEdit));
        // The edit button starts the update activity; its recorded intent is run here.
        ProfileUpdateActivity edit = Robolectric.buildActivity(ProfileUpdateActivity.class, waitForNextActivity(2000)).setup().get();
        ((EditText) edit.findViewById(R.id.etFirstName)).setText("Rina");
        ((EditText) edit.findViewById(R.id.etLastName)).setText("Das");
        tap(edit.findViewById(R.id.btUpdate));
        assertTrue(waitUntil(edit::isFinishing, 5000));
        // The saved full name, read back from the server, is the two fields joined by a space.
        assertEquals("Rina Das", SignedInUser.profile().getFullName());
    }

    @Test
    public void pickedAvatarIsUploadedToTheServer() throws Exception {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ProfileUpdateActivity.open(from, null);
        ProfileUpdateActivity edit = Robolectric.buildActivity(ProfileUpdateActivity.class, waitForNextActivity(2000)).setup().get();
        // The image goes into the activity's cache dir, so the file Uri returned below points at
        // content the activity can read.
        File picked = new File(edit.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // A blank 40 by 40 bitmap, compressed to JPEG at quality 90, gives a small real image
            // file.
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        tap(edit.findViewById(R.id.ivProfilePic));
        // The avatar tap must start an activity for a result; its recorded intent is taken so it
        // can be answered.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // Delivers the pick's result with the file's Uri, as a user's choice would; the upload
        // follows from this result.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The upload does not finish within the tap, so the server's profile is polled until it
        // has an avatar.
        assertTrue(waitUntil(() -> {
            try {
                return SignedInUser.profile().getAvatar() != null;
            } catch (Exception e) {
                return false;
            }
        }, 5000));
    }
}
