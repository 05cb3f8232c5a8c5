package com.veltevia.ottandroidbuildvariant.ui.discover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.bioscope.R;
import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.home.view.DrawerController;
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_src.SortBottomSheet;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/** Discover, opened from the home's drawer (LandingActivity.onDrawerItemSelected), against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverActivityTest {
    private static BackendServer server;
    private DiscoverActivity activity;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopBackend(server);
    }

    /** From the start: the home's drawer lists the configuration's discover item, which opens discover. */
    @Before
    public void open() throws Exception {
        AppTestSupport.online();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, AppTestSupport.startApp(15000)).setup().get();
        RecyclerView drawer = home.findViewById(R.id.rvNav);
        int discover = ((DrawerController.DrawerAdapter) drawer.getAdapter()).indexOfCategory("discover");
        assertTrue("no discover item", discover >= 0);
        drawer.scrollToPosition(discover);
        assertTrue(AppTestSupport.waitUntil(() -> drawer.findViewHolderForAdapterPosition(discover) != null, 5000));
        drawer.findViewHolderForAdapterPosition(discover).itemView.performClick();
        Intent opened = AppTestSupport.waitForNextActivity(DiscoverActivity.class, 5000);
        assertNotNull("discover not opened", opened);
        activity = Robolectric.buildActivity(DiscoverActivity.class, opened).setup().get();
    }

    private Fragment fragment(String tag) {
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private static RecyclerView list(Fragment f, int id) {
        RecyclerView rv = f.requireView().findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 20000);
        return rv;
    }

    private static int count(Fragment f, int id) {
        return list(f, id).getAdapter().getItemCount();
    }

    private static List<String> names(Fragment f) {
        RecyclerView rv = list(f, R.id.recyclerView);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < rv.getAdapter().getItemCount(); i++) {
            names.add(((TextView) rv.getLayoutManager().findViewByPosition(i).findViewById(R.id.tvTitle)).getText().toString());
        }
        return names;
    }

    /** Home lists sources and contents; its "see all" tile opens every source, and a source opens its profile. */
    @Test
    public void discoverListsSourcesAndAProfileListsItsContents() throws Exception {
        Fragment home = fragment("DiscoverHomeFragment");
        assertTrue("no sources", AppTestSupport.waitUntil(() -> count(home, R.id.rvSource) > 1, 10000));
        assertTrue("no contents", AppTestSupport.waitUntil(() -> count(home, R.id.rvContents) > 0, 10000));

        RecyclerView sources = list(home, R.id.rvSource);
        sources.getLayoutManager().findViewByPosition(sources.getAdapter().getItemCount() - 1).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> fragment("ContentSourceFragment") != null, 5000));
        Fragment all = fragment("ContentSourceFragment");
        assertTrue("no sources in see-all", AppTestSupport.waitUntil(() -> count(all, R.id.recyclerView) > 1, 10000));

        String first = names(all).get(0);
        list(all, R.id.recyclerView).getLayoutManager().findViewByPosition(0).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> fragment("SourceProfileFragment") != null, 5000));
        Fragment profile = fragment("SourceProfileFragment");
        assertTrue("profile lists nothing", AppTestSupport.waitUntil(() -> count(profile, R.id.recyclerView) > 0, 10000));
        assertEquals(first, ((TextView) profile.requireView().findViewById(R.id.tvTitle)).getText().toString());

        // A title of the profile opens its details by its id.
        list(profile, R.id.recyclerView).getLayoutManager().findViewByPosition(0).performClick();
        Intent details = AppTestSupport.waitForNextActivity(VideoDetailsActivity2.class, 5000);
        assertNotNull("no details opened", details);
        assertEquals("bx101", details.getStringExtra("key_bongo_id"));
    }

    /** The sort sheet's Z-A reverses the A-Z order, and typing in the search box keeps only the sources that match. */
    @Test
    public void sortingReordersAndSearchingFiltersTheSources() throws Exception {
        activity.navigateToContentSource("all");
        assertTrue(AppTestSupport.waitUntil(() -> fragment("ContentSourceFragment") != null
                && count(fragment("ContentSourceFragment"), R.id.recyclerView) > 2, 10000));
        Fragment all = fragment("ContentSourceFragment");

        all.requireView().findViewById(R.id.ivSortIcon).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> sortSheet() != null, 5000));
        sortSheet().requireDialog().findViewById(R.id.rbNameAZ).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> isSorted(names(all), false), 10000));
        List<String> ascending = names(all);

        all.requireView().findViewById(R.id.ivSortIcon).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> sortSheet() != null, 5000));
        sortSheet().requireDialog().findViewById(R.id.rbNameZA).performClick();
        assertTrue(AppTestSupport.waitUntil(() -> isSorted(names(all), true), 10000));
        assertNotEquals(ascending, names(all));

        String part = ascending.get(0).substring(0, 4);
        ((EditText) all.requireView().findViewById(R.id.etSearch)).setText(part);
        assertTrue(AppTestSupport.waitUntil(() -> names(all).size() < ascending.size(), 10000));
        for (String name : names(all)) assertTrue(name, name.toLowerCase().contains(part.toLowerCase()));
    }

    private SortBottomSheet sortSheet() {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SortBottomSheet && f.isAdded()) return (SortBottomSheet) f;
        }
        return null;
    }

    private static boolean isSorted(List<String> names, boolean descending) {
        for (int i = 1; i < names.size(); i++) {
            int c = names.get(i - 1).compareToIgnoreCase(names.get(i));
            if (descending ? c < 0 : c > 0) return false;
        }
        return names.size() > 1;
    }
}
