/*
 * Exercises My library for one signed-in number. Rentals come from a package granted on the
 * server, and favourites from direct calls through SignedInUser's endpoint. openLibrary starts the
 * activity the way the profile does and runs the captured intent. Each test then finds its tab's
 * fragment among the activity's fragments and polls that fragment's RecyclerView with waitUntil,
 * reading row titles with ProfileScreensTest.texts. The last test checks that two removals whose
 * replies overlap each drop their own row.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitForNextActivity;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil;
import static com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileScreensTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteFragment;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryActivity;
import com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item.RentItemFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My library (rentals and favourites tabs), signed in. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest extends BackendTest {
    private static final String MSISDN = "8801711000132";

    @Before
    public void signIn() throws Exception {
        // Runs before each test: the app is started and the token stored, so both the user
        // endpoints and the library act for MSISDN.
        SignedInUser.login(server, MSISDN);
    }

    private static void addFavourite(String contentId) throws Exception {
        // Runs on the test thread with execute(), so the favourite already exists on the server
        // when the library is opened.
        SignedInUser.userApi().addToFavorite(new ContentIdAddRqb(contentId, "VOD", null, null)).execute();
    }

    @Test
    public void myLibraryShowsRentalsAndFavourites() throws Exception {
        server.grantSubscription(MSISDN, "pk-rent-ledger");
        addFavourite("c104");
        MyLibraryActivity library = openLibrary();
        View pager = library.findViewById(R.id.viewPager);
        // texts walks the whole pager, so titles from either tab's page count towards containsAll.
        assertTrue(waitUntil(() -> texts(pager, R.id.tvTitle).containsAll(java.util.List.of("Midnight Ledger", "Paper Kites")), 5000));
    }

    /** The rentals tab lists a first page of 40; scrolling to its end loads the rest (the Archive bundle rents 41). */
    @Test
    public void rentalsPastTheFirstFortyLoadWhenTheListIsScrolledToItsEnd() throws Exception {
        server.grantSubscription(MSISDN, "pk-rent-archive");
        MyLibraryActivity library = openLibrary();
        RecyclerView rentals = library.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof RentItemFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        // The first page stops at exactly 40 of the 41 rentals.
        assertTrue(waitUntil(() -> rentals.getAdapter().getItemCount() == 40, 5000));
        AppTestSupport.assertShown(rentals);
        // The user scrolls down until the list's end brings the next page.
        assertTrue(waitUntil(() -> {
            // Each poll scrolls down one more screen height and checks again; the count passes 40
            // only after the end of the list is reached and the next page's reply has been added.
            rentals.scrollBy(0, rentals.getHeight());
            return rentals.getAdapter().getItemCount() > 40;
        }, 5000));
        // texts reads only attached rows, so the last row must be scrolled into view before its
        // title can be found.
        rentals.scrollToPosition(rentals.getAdapter().getItemCount() - 1);
        assertTrue(waitUntil(() -> texts(rentals, R.id.tvTitle).contains("Archive Reel 41"), 5000));
    }

    @Test
    public void favouriteIsListedAndRemovingItRemovesItOnTheServer() throws Exception {
        addFavourite("c101");
        MyLibraryActivity library = openLibrary();
        // Index 1 is the second tab, favourites.
        tap(((TabLayout) library.findViewById(R.id.tabLayout)).getTabAt(1).view);
        RecyclerView list = library.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        assertTrue(waitUntil(() -> texts(list, R.id.tvTitle).contains("The Lantern Keeper"), 5000));
        View row = null;
        // Keeps the last attached row whose titles include the one to remove; its heart is the one
        // tapped next.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i), R.id.tvTitle).contains("The Lantern Keeper")) row = list.getChildAt(i);
        }
        // The count before the tap sets the target: the removal shows once the adapter holds one
        // item fewer.
        int before = list.getAdapter().getItemCount();
        tap(row.findViewById(R.id.ivFavorite));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == before - 1, 5000));
        // When asked for c101, the server lists no favourite, so the heart removed it on the
        // server and not only from the list.
        assertTrue(SignedInUser.userApi().getFavoriteIds(0, 10, "c101").execute().body().getItems().isEmpty());
    }

    /** Two hearts tapped one after the other in My library's favourites tab, before the first removal's reply: each
     *  reply removes its own title's row, wherever the other reply left it. */
    @Test
    public void twoFavouritesRemovedQuicklyEachRemoveTheirOwnRow() throws Exception {
        addFavourite("c101");
        addFavourite("c102");
        addFavourite("c103");
        MyLibraryActivity library = openLibrary();
        tap(((TabLayout) library.findViewById(R.id.tabLayout)).getTabAt(1).view);
        RecyclerView list = library.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FavoriteFragment).findFirst().get().requireView().findViewById(R.id.recyclerView);
        // Three attached rows are needed, because the test taps the first two and then reads the
        // top row.
        assertTrue(waitUntil(() -> list.getChildCount() >= 3, 5000));
        // The titles in row order before any tap; the final check compares against the third one.
        java.util.List<String> titles = texts(list, R.id.tvTitle);
        // This count comes from the adapter but is compared below with the server's favourite
        // count, which matches it only while these three favourites are all the user has.
        int before = list.getAdapter().getItemCount();
        tap(list.getChildAt(0).findViewById(R.id.ivFavorite));
        // The main looper runs no reply before both taps; the second is sent once the stand-in has made the first
        // removal, so the first removal's reply comes first.
        for (int i = 0; i < AppTestSupport.WAIT_MS / 20
                && SignedInUser.userApi().getFavoriteIds(0, 10, null).execute().body().getItems().size() == before; i++) Thread.sleep(20);
        // The loop above polls the server every 20 ms for about WAIT_MS in all; if the first
        // removal still hasn't landed, this assertion fails with its message.
        assertEquals("first removal made on the server", before - 1,
                SignedInUser.userApi().getFavoriteIds(0, 10, null).execute().body().getItems().size());
        // Child 1 still shows the second title, since no reply has yet run on the main looper to
        // change the rows.
        tap(list.getChildAt(1).findViewById(R.id.ivFavorite));
        assertTrue(waitUntil(() -> list.getAdapter().getItemCount() == before - 2, 5000));
        // Worked case with rows A, B and C: A and B are removed, so C must come to the top. A
        // reply that removed by its old position would take index 1 after A's row went, dropping C
        // and leaving B on top.
        assertTrue(waitUntil(() -> titles.get(2).equals(texts(list.getChildAt(0), R.id.tvTitle).get(0)), 5000));
    }

    /** My library, opened as the profile opens it. */
    private static MyLibraryActivity openLibrary() throws InterruptedException {
        // A plain started activity is the caller with null extras; the intent it starts is
        // captured below.
        MyLibraryActivity.start(Robolectric.buildActivity(Activity.class).setup().get(), null);
        // waitForNextActivity waits up to 2000 ms for the intent just started, which is then run
        // as the library.
        return Robolectric.buildActivity(MyLibraryActivity.class, waitForNextActivity(2000)).setup().get();
    }
}
