package com.veltevia.ottandroidbuildvariant.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.search.search_result.SearchResultActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.BackendServer;

/** Search from the search icon (LandingActivity's SearchActivity.start) against the catalogue of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {
    private static BackendServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = AppTestSupport.startBackend();
    }

    @AfterClass
    public static void stop() {
        AppTestSupport.stopBackend(server);
    }

    @Before
    public void online() throws Exception {
        AppTestSupport.online();
        AppTestSupport.startApp(15000);
    }

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    @Test
    public void typingShowsMatchingTitlesAndOpensOne() throws Exception {
        SearchActivity activity = open();
        activity.binding.actionbar.etSearch.setText("lantern");
        RecyclerView list = activity.binding.rvSearchResults;
        assertTrue("no suggestions", AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        View row = list.getLayoutManager().findViewByPosition(0);
        String title = ((TextView) row.findViewById(com.veltevia.bioscope.R.id.tvTitle)).getText().toString();
        assertTrue(title, title.contains("Lantern Keeper"));

        row.performClick();
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertNotNull("opening a result started nothing", next);
        assertEquals(VideoDetailsActivity2.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void theSearchActionListsTheResults() throws Exception {
        SearchActivity activity = open();
        activity.binding.actionbar.etSearch.setText("monsoon");
        activity.binding.actionbar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());

        SearchResultActivity results = Robolectric.buildActivity(SearchResultActivity.class, next).setup().get();
        RecyclerView list = results.findViewById(com.veltevia.bioscope.R.id.recyclerView);
        assertTrue("no results", AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() > 0, 10000));
    }

    @Test
    public void aChannelInTheResultsOpensTheLiveScreen() throws Exception {
        SearchResultActivity.Companion.start(open(), "delta news", "search");
        ActivityController<SearchResultActivity> results =
                Robolectric.buildActivity(SearchResultActivity.class, AppTestSupport.waitForNextActivity(5000)).setup();
        RecyclerView list = results.get().binding.recyclerView;
        assertTrue("no channel", AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1, 10000));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.getLayoutManager().findViewByPosition(0).performClick();
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertEquals(LiveVideoActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("delta-news-24", next.getStringExtra("key_channel_slug"));
        results.pause().stop().destroy();
    }

    @Test
    public void aQueryWithNoMatchShowsTheEmptyState() throws Exception {
        SearchActivity activity = open();
        activity.binding.actionbar.etSearch.setText("zzqx");
        assertTrue(AppTestSupport.waitUntil(() -> activity.binding.llEmptySearch.getVisibility() == View.VISIBLE, 10000));
        assertEquals(0, activity.binding.rvSearchResults.getAdapter().getItemCount());
    }
}
