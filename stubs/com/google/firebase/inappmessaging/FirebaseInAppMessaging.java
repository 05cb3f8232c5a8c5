// A stand-in for Firebase In-App Messaging (firebase-inappmessaging, not served by Maven Central).
// No campaign is ever fetched or shown here; the listeners the app adds are kept, and a test can tap a message.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseInAppMessaging {
    /**
     * Built once with the class and needing no FirebaseApp, unlike the SDK's getInstance, which
     * looks the instance up from the default FirebaseApp and fails if none is initialised.
     */
    private static final FirebaseInAppMessaging instance = new FirebaseInAppMessaging();

    private final List<FirebaseInAppMessagingClickListener> clickListeners = new CopyOnWriteArrayList<>();
    private final List<FirebaseInAppMessagingImpressionListener> impressionListeners = new CopyOnWriteArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return instance;
    }

    public void addClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.add(listener);
    }

    public void removeClickListener(FirebaseInAppMessagingClickListener listener) {
        clickListeners.remove(listener);
    }

    public void addImpressionListener(FirebaseInAppMessagingImpressionListener listener) {
        impressionListeners.add(listener);
    }

    public void removeAllListeners() {
        clickListeners.clear();
        impressionListeners.clear();
    }

    /** What the SDK does when the user taps a message it shows: each click listener hears of it. No campaign is shown
     *  here, so only a test calls this. */
    public void messageClicked(InAppMessage message, Action action) {
        for (FirebaseInAppMessagingClickListener listener : clickListeners) listener.messageClicked(message, action);
    }
}
