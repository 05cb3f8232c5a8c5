/*
 * Tests search against the test server's catalogue after a full app start. Text typed into
 * SearchActivity fills suggestions in rvSearchResults, the keyboard's search action opens
 * SearchResultActivity, and a query with no match shows the empty state. Each test builds
 * SearchActivity straight from an explicit intent, reads its views through the binding, and
 * follows each tap through the intent Robolectric recorded for the next activity, building that
 * activity itself when the test goes on.
 */
package com.veltevia.ottandroidbuildvariant.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.veltevia.ottandroidbuildvariant.AppTestSupport.tap;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veltevia.ottandroidbuildvariant.AppTestSupport;
import com.veltevia.ottandroidbuildvariant.BackendTest;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.search.search_result.SearchResultActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Search from the search icon (LandingActivity's SearchActivity.start) against the catalogue of the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest extends BackendTest {
    @Before
    public void started() throws Exception {
        // Every test relies on this start having reached a screen; search is then built directly,
        // not from the home.
        assertNotNull("the start reached no screen", AppTestSupport.startApp(15000));
    }

    private static SearchActivity open() {
        return Robolectric.buildActivity(SearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class)).setup().get();
    }

    @Test
    public void typingShowsMatchingTitlesAndOpensOne() throws Exception {
        SearchActivity activity = open();
        // No editor action is sent, so the suggestions come from typing alone.
        activity.binding.actionbar.etSearch.setText("lantern");
        RecyclerView list = activity.binding.rvSearchResults;
        assertTrue("no suggestions", AppTestSupport.waitUntil(() -> list.findViewHolderForAdapterPosition(0) != null, 10000));
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        String title = ((TextView) row.findViewById(com.veltevia.bioscope.R.id.tvTitle)).getText().toString();
        // The lowercase query "lantern" matching "Lantern Keeper" shows that suggestions ignore
        // case.
        assertTrue(title, title.contains("Lantern Keeper"));

        tap(row);
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertNotNull("opening a result started nothing", next);
        // Only the started class is compared; the details intent's extras are not checked here.
        assertEquals(VideoDetailsActivity2.class.getName(), next.getComponent().getClassName());
    }

    /** The keyboard's search action lists the results on their own screen; a channel there opens the live screen. */
    @Test
    public void theSearchActionListsTheResultsAndAChannelOpensTheLiveScreen() throws Exception {
        SearchActivity activity = open();
        activity.binding.actionbar.etSearch.setText("delta news");
        // Sends the search action as the keyboard's search key would, after the text is set.
        activity.binding.actionbar.etSearch.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent next = AppTestSupport.waitForNextActivity(5000);
        assertEquals(SearchResultActivity.class.getName(), next.getComponent().getClassName());
        ActivityController<SearchResultActivity> results = Robolectric.buildActivity(SearchResultActivity.class, next).setup();
        RecyclerView list = results.get().binding.recyclerView;
        // Exactly one item and a bound first holder means the tap below hits the single match, the
        // channel.
        assertTrue("no channel", AppTestSupport.waitUntil(() -> list.getAdapter().getItemCount() == 1
                && list.findViewHolderForAdapterPosition(0) != null, 10000));
        tap(list.findViewHolderForAdapterPosition(0).itemView);
        Intent live = AppTestSupport.waitForNextActivity(5000);
        assertEquals(LiveVideoActivity.class.getName(), live.getComponent().getClassName());
        // The live screen is opened with the channel's slug under key_channel_slug.
        assertEquals("delta-news-24", live.getStringExtra("key_channel_slug"));
        // The results activity is taken through pause, stop and destroy, so its lifecycle ends
        // inside the test.
        results.pause().stop().destroy();
    }

    @Test
    public void aQueryWithNoMatchShowsTheEmptyState() throws Exception {
        SearchActivity activity = open();
        activity.binding.actionbar.etSearch.setText("zzqx");
        // The empty view is polled because it appears only once the query's answer arrives.
        assertTrue(AppTestSupport.waitUntil(() -> activity.binding.llEmptySearch.getVisibility() == View.VISIBLE, 10000));
        // The adapter holds no items, so the empty state is not shown over rows left from an
        // earlier query.
        assertEquals(0, activity.binding.rvSearchResults.getAdapter().getItemCount());
    }
}
