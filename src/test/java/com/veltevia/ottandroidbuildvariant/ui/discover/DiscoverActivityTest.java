/*
 * Drives the discover screen under Robolectric against the test server. open() starts the app,
 * opens discover from the home drawer and keeps the built activity, and the tests then work the
 * DiscoverHomeFragment, ContentSourceFragment and SourceProfileFragment, found by their fragment
 * tags. The helpers list, count, row and names read a fragment's RecyclerViews; row scrolls a
 * position into view and waits for its holder, so taps and text reads always hit laid-out rows.
 * Answers arrive asynchronously, so every check polls with waitUntil, and sorting, searching and
 * opening a profile all start from the list that seeAllSources reaches.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.home.view.DrawerController;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_src.SortBottomSheet;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Discover, opened from the home's drawer (LandingActivity.onDrawerItemSelected), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest extends BackendTest {
    /**
     * Built in open() from the intent the drawer tap recorded; every fragment lookup below goes
     * through its fragment manager.
     */
    private DiscoverActivity activity;

    /** From the start: the home's drawer lists the configuration's discover item, which opens discover. */
    @Before
    public void open() throws Exception {
        // The intent that startApp returns seeds the home, and setup() takes it through create,
        // start and resume so its drawer can be opened.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppTestSupport.startApp(15000)).setup().get();
        RecyclerView drawer = AppTestSupport.openDrawer(home);
        // A negative index means the configuration has no discover entry; the next assertion turns
        // that into a clear failure instead of a tap on some other row.
        int discover = ((DrawerController.DrawerAdapter) drawer.getAdapter()).indexOfCategory("discover");
        assertTrue("no discover item", discover >= 0);
        // The tap only asks for the activity, and Robolectric records the request without creating
        // it, so a fresh DiscoverActivity is built from the captured intent with its extras.
        tap(row(drawer, discover));
        Intent opened = AppTestSupport.waitForNextActivity(DiscoverActivity.class, 5000);
        assertNotNull("discover not opened", opened);
        activity = Robolectric.buildActivity(DiscoverActivity.class, opened).setup().get();
    }

    private Fragment fragment(String tag) {
        // Null until a fragment with this tag has been added, which is why callers wrap it in
        // waitUntil.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView list(Fragment f, int id) {
        return f.requireView().findViewById(id);
    }

    private static int count(Fragment f, int id) {
        RecyclerView rv = list(f, id);
        // Counts adapter items, not laid-out children, so rows off screen count too; a list with
        // no adapter yet counts as zero, so polls don't throw before the first answer arrives.
        return rv.getAdapter() == null ? 0 : rv.getAdapter().getItemCount();
    }

    /** The list's row at this position, scrolled to and laid out by the list. */
    private static View row(RecyclerView rv, int position) throws InterruptedException {
        // A holder exists only for positions the list has laid out; scrolling first and then
        // polling keeps a far position from returning null.
        rv.scrollToPosition(position);
        assertTrue("no row " + position, AppTestSupport.waitUntil(() -> rv.findViewHolderForAdapterPosition(position) != null, 5000));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The titles the list shows, each row scrolled to in turn (also inside a wait's condition). */
    private static List<String> names(Fragment f) {
        RecyclerView rv = list(f, R.id.recyclerView);
        List<String> names = new ArrayList<>();
        try {
            // The bound is re-read on each pass. The InterruptedException from row's wait is
            // wrapped so that names can run inside a waitUntil condition without declaring it.
            for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
                names.add(((TextView) row(rv, i).findViewById(R.id.tvTitle)).getText().toString());
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return names;
    }

    /** Home lists sources and contents; its "see all" tile opens every source, and a source opens its profile. */
    @Test
    public void discoverListsSourcesAndAProfileListsItsContents() throws Exception {
        Fragment home = fragment("DiscoverHomeFragment");
        // The sources row ends with the see-all tile, so a count above one means at least one real
        // source is shown besides that tile.
        assertTrue("no sources", AppTestSupport.waitUntil(() -> count(home, R.id.rvSource) > 1, 10000));
        assertTrue("no contents", AppTestSupport.waitUntil(() -> count(home, R.id.rvContents) > 0, 10000));

        Fragment all = seeAllSources();
        assertTrue("no sources in see-all", AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) > 1, 10000));

        // The first see-all title is kept so the profile header can be compared with it after the
        // tap.
        String first = names(all).get(0);
        tap(row(list(all, R.id.recyclerView), 0));
        assertTrue(AppTestSupport.waitUntil(() -> fragment("SourceProfileFragment") != null, 5000));
        Fragment profile = fragment("SourceProfileFragment");
        assertTrue("profile lists nothing", AppTestSupport.waitUntil(() -> count(profile, R.id.recyclerView) > 0, 10000));
        assertEquals(first, ((TextView) profile.requireView().findViewById(R.id.tvTitle)).getText().toString());

        // A title of the profile opens its details by its id.
        tap(row(list(profile, R.id.recyclerView), 0));
        Intent details = AppTestSupport.waitForNextActivity(VideoDetailsActivity2.class, 5000);
        assertNotNull("no details opened", details);
        // The details intent must carry the id of the profile's first title under key_bongo_id;
        // bx101 is that id in the server's catalogue.
        assertEquals("bx101", details.getStringExtra("key_bongo_id"));
    }

    /** The sort sheet's Z-A reverses the A-Z order, and typing in the search box keeps only the sources that match. */
    @Test
    public void sortingReordersAndSearchingFiltersTheSources() throws Exception {
        assertTrue("no sources", AppTestSupport.waitUntil(() -> count(fragment("DiscoverHomeFragment"), R.id.rvSource) > 1, 10000));
        Fragment all = seeAllSources();
        // More than two sources are awaited so the sort and search checks below have a list long
        // enough to reorder and to shrink.
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) > 2, 10000));

        // The sort sheet is a dialog fragment, so its radio buttons are looked up on
        // requireDialog(), not on a fragment view.
        tap(all.requireView().findViewById(R.id.ivSortIcon));
        assertTrue(AppTestSupport.waitUntil(() -> sortSheet() != null, 5000));
        tap(sortSheet().requireDialog().findViewById(R.id.rbNameAZ));
        // Each poll re-reads every title, so the condition turns true only once the adapter shows
        // the reordered list.
        assertTrue(AppTestSupport.waitUntil(() -> isSorted(names(all), false), 10000));
        List<String> ascending = names(all);

        tap(all.requireView().findViewById(R.id.ivSortIcon));
        assertTrue(AppTestSupport.waitUntil(() -> sortSheet() != null, 5000));
        tap(sortSheet().requireDialog().findViewById(R.id.rbNameZA));
        assertTrue(AppTestSupport.waitUntil(() -> isSorted(names(all), true), 10000));
        // Two orders sorted both ways can still be equal if every name compares equal ignoring
        // case; this check rules that case out.
        assertNotEquals(ascending, names(all));

        // The query is the first four characters of the first A-Z name, so that name must have at
        // least four characters; a name such as "Apex Studio" gives "Apex".
        String part = ascending.get(0).substring(0, 4);
        ((EditText) all.requireView().findViewById(R.id.etSearch)).setText(part);
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) < ascending.size(), 10000));
        // Each remaining title must contain the query ignoring case, anywhere in the name, not
        // only at its start.
        for (String name : names(all)) assertTrue(name, name.toLowerCase().contains(part.toLowerCase()));
    }

    /** A search, the box cleared (the full list comes back), and the same search typed again filters the list again. */
    @Test
    public void aSearchTypedAgainAfterClearingTheBoxRunsAgain() throws Exception {
        assertTrue("no sources", AppTestSupport.waitUntil(() -> count(fragment("DiscoverHomeFragment"), R.id.rvSource) > 1, 10000));
        Fragment all = seeAllSources();
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) > 2, 10000));
        // The unfiltered count that the list must return to once the box is emptied.
        int every = count(all, R.id.recyclerView);
        String part = names(all).get(0).substring(0, 4);
        EditText box = all.requireView().findViewById(R.id.etSearch);

        box.setText(part);
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) < every, 10000));
        box.setText("");
        // Waiting for the full count before retyping makes the third setText a separate change
        // after the cleared state, so the repeated query has to trigger a new filter.
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) == every, 10000));
        box.setText(part);
        assertTrue("the search typed again did not run", AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) < every, 10000));
    }

    /** A source tapped while the list that clearing the box asked for is still on its way opens its profile; that
     *  list's answer, coming after the profile opened, for a grid no longer shown, is dropped. */
    @Test
    public void aSourceTappedAfterClearingTheSearchOpensItsProfile() throws Exception {
        assertTrue("no sources", AppTestSupport.waitUntil(() -> count(fragment("DiscoverHomeFragment"), R.id.rvSource) > 1, 10000));
        Fragment all = seeAllSources();
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) > 2, 10000));
        int every = count(all, R.id.recyclerView);
        EditText box = all.requireView().findViewById(R.id.etSearch);
        box.setText(names(all).get(0).substring(0, 4));
        assertTrue(AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) < every, 10000));
        // The filtered list's top name, which the profile header must show after the tap below.
        String first = names(all).get(0);
        // Captured while the filtered list is shown, so the tap lands on the filtered result even
        // though the box is cleared just before it.
        View firstRow = row(list(all, R.id.recyclerView), 0);

        // The stand-in holds the full list back until the profile is open; then its answer comes.
        server.holdSourceLists();
        // The finally block releases the held answers even if the profile never opens, so the
        // server's later requests and the test's teardown are not left waiting.
        try {
            box.setText("");
            tap(firstRow);
            assertTrue(AppTestSupport.waitUntil(() -> fragment("SourceProfileFragment") != null, 5000));
        } finally {
            server.releaseSourceLists();
        }
        // The released list answer is let through before the profile is read, so the checks below
        // see the state after that late answer arrived.
        AppTestSupport.waitForCalls();
        Fragment profile = fragment("SourceProfileFragment");
        assertTrue("profile lists nothing", AppTestSupport.waitUntil(() -> count(profile, R.id.recyclerView) > 0, 10000));
        assertEquals(first, ((TextView) profile.requireView().findViewById(R.id.tvTitle)).getText().toString());
    }

    /** The sources row's last tile, "see all", opens the list of every source. */
    private Fragment seeAllSources() throws InterruptedException {
        // The last adapter position is taken as the see-all tile, so callers first wait until the
        // home lists more than one source.
        RecyclerView sources = list(fragment("DiscoverHomeFragment"), R.id.rvSource);
        tap(row(sources, sources.getAdapter().getItemCount() - 1));
        assertTrue(AppTestSupport.waitUntil(() -> fragment("ContentSourceFragment") != null, 5000));
        return fragment("ContentSourceFragment");
    }

    private SortBottomSheet sortSheet() {
        // Searches all fragments rather than one tag and returns the first added SortBottomSheet;
        // a sheet that is dismissed but not yet removed fails isAdded and is skipped.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortBottomSheet && f.isAdded()) return (SortBottomSheet) f;
        }
        return null;
    }

    private static boolean isSorted(List<String> names, boolean descending) {
        for (int i = 1; i < names.size(); i++) {
            // Neighbours are compared ignoring case. Descending, ("b", "a") gives c > 0 and
            // passes, while ("a", "b") gives c < 0 and returns false; ascending is the reverse.
            int c = names.get(i - 1).compareToIgnoreCase(names.get(i));
            if (descending ? c < 0 : c > 0) return false;
        }
        // Zero or one name returns false, so a wait on isSorted keeps polling until at least two
        // titles are shown.
        return names.size() > 1;
    }
}
