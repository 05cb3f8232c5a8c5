/*
 * Turns connectivity broadcasts into available or unavailable callbacks. onReceive decides the new
 * value of connected from the active network and the broadcast extra. notifyListeners then passes
 * that value to every registered listener through notifyListener, which stays silent while the
 * value is still null. addListener calls notifyListener for the new listener alone, so a listener
 * registered late starts from the known state.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps a last-known connectivity state and pushes it to listeners whenever a broadcast arrives
 * and whenever a listener is added.
 */
public class NetworkStateReceiver extends BroadcastReceiver {


    /**
     * Duplicates are allowed: a listener added twice is notified twice, and removeListener takes
     * out one occurrence.
     */
    protected List<NetworkStateReceiverListener> listeners;
    /**
     * Null means no broadcast has settled the state yet; listeners are not called until it becomes
     * true or false.
     */
    protected Boolean connected;

    public NetworkStateReceiver() {
        listeners = new ArrayList<NetworkStateReceiverListener>();
        // Starts unknown, so nothing is reported before the first broadcast that sets it.
        connected = null;
    }

    /**
     * notifies the registered listeners
     */
    private void notifyListeners() {
        for (NetworkStateReceiverListener listener : listeners)
            notifyListener(listener);
    }

    /**
     * notifies the specified listener
     *
     * @param listener
     */
    private void notifyListener(NetworkStateReceiverListener listener) {
        // Before the first decisive broadcast there is nothing to report, so a listener added
        // early hears nothing until then.
        if (connected == null || listener == null)
            return;
        // Only true or false reach this line, so unboxing never meets null.
        if (connected == true)
            listener.onNetworkAvailable();
        else
            listener.onNetworkUnavailable();
    }

    /**
     * adds a listener
     *
     * @param listener
     */
    public void addListener(NetworkStateReceiverListener listener) {
        // A null listener is stored but skipped by notifyListener.
        listeners.add(listener);
        // A newly added listener gets the current state at once instead of waiting for the next
        // broadcast.
        notifyListener(listener);
    }

    /**
     * removes a listener
     *
     * @param listener
     */
    public void removeListener(NetworkStateReceiverListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts without extras are ignored, and the stored state stays as it was.
        if (intent == null || intent.getExtras() == null)
            return;

        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is queried when the broadcast arrives, not read from the intent.
        NetworkInfo ni = manager.getActiveNetworkInfo();

        // An active connected network wins over the intent extra; when neither condition holds,
        // the previous state is kept but listeners are still notified again with it.
        if (ni != null && ni.getState() == NetworkInfo.State.CONNECTED) {
            connected = true;
        } else if (intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, Boolean.FALSE)) {
            // The extra defaults to false, so with no connected network and no such extra the
            // state stays as it was. On a first broadcast like that it stays null and no listener
            // is called.
            connected = false;
        }

        notifyListeners();
    }


    /**
     *
     * Callback interface for the receiver
     *
     * */
    public interface NetworkStateReceiverListener {
        /**
         * Either callback can repeat with the same state, so implementations must tolerate being
         * told twice.
         */
        void onNetworkAvailable();

        void onNetworkUnavailable();
    }
}
