/*
 * Feeds NetworkStateReceiver connectivity broadcasts directly while the shadow
 * ConnectivityManager's active network is switched between none and connected Wi-Fi. Every
 * listener appends "up" or "down" to one shared list. The final list therefore shows both the
 * order of events and how many listeners heard each one.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class NetworkStateReceiverTest {

    private final List<String> heard = new ArrayList<>();

    /**
     * Each call makes a new listener that writes to the same list.
     */
    private NetworkStateReceiver.NetworkStateReceiverListener listener() {
        return new NetworkStateReceiver.NetworkStateReceiverListener() {
            @Override public void onNetworkAvailable() { heard.add("up"); }
            @Override public void onNetworkUnavailable() { heard.add("down"); }
        };
    }

    @Test
    public void listenersHearEachConnectivityChange() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkStateReceiver receiver = new NetworkStateReceiver();
        receiver.addListener(listener());
        Intent change = new Intent(ConnectivityManager.CONNECTIVITY_ACTION);

        // This first broadcast has no extras, and the expected list starts with "down", so it must
        // add nothing.
        receiver.onReceive(context, new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(cm).setActiveNetworkInfo(null);
        // The same intent is reused; the later putExtra overwrites this boolean rather than adding
        // a second one.
        receiver.onReceive(context, change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        receiver.onReceive(context, change.putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false));
        // This listener is added after the last broadcast, so the final "up" can only come from it
        // being told the current state when it joins.
        receiver.addListener(listener());

        assertEquals(List.of("down", "up", "up"), heard);
    }
}
