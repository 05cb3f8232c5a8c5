// A stand-in for the Samsung Smart View (multiscreen) SDK's Service (a TV on the network); the SDK is not served by
// Maven Central. No TV can be reached here: a search finds the services listed in `known` (told of by a test or a
// setup), and each keeps what was cast to it.
package com.samsung.multiscreen;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Service {
    /** The TVs a search finds. */
    public static final List<Service> known = new CopyOnWriteArrayList<>();

    private final String name;
    public boolean dmpSupported = true;
    /** The player of the last cast to this TV, or null. */
    public VideoPlayer lastPlayer;

    public Service(String name) {
        this.name = name;
    }

    public static Search search(Context context) {
        return new Search();
    }

    public String getName() {
        return name;
    }

    public VideoPlayer createVideoPlayer(String appName) {
        lastPlayer = new VideoPlayer(this, appName);
        return lastPlayer;
    }

    public void isDMPSupported(final Result<Boolean> result) {
        // Answers from the dmpSupported field; the SDK asks the TV itself.
        post(() -> result.onSuccess(dmpSupported));
    }

    /** Forgets this TV: later searches no longer find it. */
    public void remove() {
        known.remove(this);
    }

    static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    @Override
    public String toString() {
        return name;
    }
}
