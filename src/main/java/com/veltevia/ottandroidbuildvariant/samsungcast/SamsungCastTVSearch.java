/*
 * One shared search for Samsung TVs on the network, feeding each found service into one list
 * adapter that screens can show. startSearch installs the found-listener and starts the library's
 * search, and stopSearch ends it.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

import android.app.Activity;
import android.content.Context;

import com.veltevia.bioscope.R;
import com.samsung.multiscreen.Search;
import com.samsung.multiscreen.Service;

/**
 * Searches the network for Samsung TVs and lists each one found in tvListAdapter; the first context
 * passed is kept for the instance.
 */
public class SamsungCastTVSearch {
    private static SamsungCastTVSearch instance;

    private final Search search;
    private final SamsungCastTVListAdapter tvListAdapter;

    private SamsungCastTVSearch(Context context) {
        tvListAdapter = new SamsungCastTVListAdapter(context, R.layout.row_cast_tv);
        search = Service.search(context);
    }

    public static synchronized SamsungCastTVSearch getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton holds no activity.
            instance = new SamsungCastTVSearch(context.getApplicationContext());
        }
        return instance;
    }

    public SamsungCastTVListAdapter getTvListAdapter() {
        return tvListAdapter;
    }

    /**
     * Starts a search; found TVs are added to the list on the UI thread of activity. With clearList
     * the TVs of earlier searches are dropped first.
     */
    public void startSearch(boolean clearList, final Activity activity) {
        if (clearList) {
            // The clear and the later additions both run on the UI thread, in order. TVs from the
            // previous search are therefore gone before new ones are listed.
            activity.runOnUiThread(tvListAdapter::clear);
        }
        // Each start replaces the listener, so found TVs are posted to the activity of the latest
        // call.
        search.setOnServiceFoundListener(new Search.OnServiceFoundListener() {
            @Override
            public void onFound(final Service service) {
                activity.runOnUiThread(() -> {
                    // A service the adapter already contains is not added again.
                    if (!tvListAdapter.contains(service)) {
                        tvListAdapter.add(service);
                    }
                });
            }
        });
        search.start();
    }

    public boolean isSearching() {
        return search.isSearching();
    }

    public void stopSearch() {
        search.stop();
    }
}
