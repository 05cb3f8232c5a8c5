/*
 * Handles Firebase In-App Messaging callbacks and turns a clicked message's action URL into in-app
 * navigation. messageClicked stores the source title in RMemory and passes the URL to
 * redirectDeeplink. redirectDeeplink tests the URL against the DLinkUtils link kinds in a fixed
 * order and dispatches to the first matching redirect method. Redirects that open a screen first
 * write the target into the shared LastContentClick from BaseSingleton, then start the activity
 * from the application context, then call redirectToFallback. The display and impression callbacks
 * only build a string from the campaign name.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board;

import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.base.model.ContentType;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.data.RMemory;
import com.veltevia.ottandroidbuildvariant.deeplink.DLinkUtils;
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper;
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity;
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2;
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsSrc;
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity;
import com.google.firebase.inappmessaging.FirebaseInAppMessaging;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingClickListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayCallbacks;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplayErrorListener;
import com.google.firebase.inappmessaging.FirebaseInAppMessagingImpressionListener;
import com.google.firebase.inappmessaging.model.Action;
import com.google.firebase.inappmessaging.model.InAppMessage;

public class InAppMessageClick implements FirebaseInAppMessagingClickListener, FirebaseInAppMessagingImpressionListener, FirebaseInAppMessagingDisplay, FirebaseInAppMessagingDisplayErrorListener {
    public String logTag = "InAppMessageClick";

    @Override
    public void messageClicked(InAppMessage inAppMessage, Action action) {
        // The action URL can be null here, and is passed on unchanged; redirectDeeplink then falls
        // back to the deferred link.
        String actionUrl = action.getActionUrl();
        // The title is set before redirecting, so the value is already in place when a redirect
        // starts an activity.
        RMemory.setSelectedTitle("in-app-message");
        redirectDeeplink(actionUrl);
    }

    @Override
    public void displayErrorEncountered(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks.InAppMessagingErrorReason inAppMessagingErrorReason) {
    }

    @Override
    public void impressionDetected(InAppMessage inAppMessage) {
        // This instance is registered on each impression; re-adding the same listener replaces its entry.
        FirebaseInAppMessaging.getInstance().addImpressionListener(this);
        StringBuilder sb = new StringBuilder();
        sb.append("impressionDetected Action URL : ");
        sb.append(inAppMessage.getCampaignMetadata().getCampaignName());
    }

    /**
     * Each of the four target fields of the shared LastContentClick is overwritten on every call,
     * so callers pass null for fields that do not apply, and shouldOpen is set to true. For
     * example, a channel click stores a null bongoId and subscription type.
     */
    public final void recordContentClick(ContentType contentType, String bongoId, String channelSlug, String contentSubscriptionType) {
        LastContentClick lastContentClick = BaseSingleton.getLastContentClick();
        lastContentClick.setBongoId(bongoId);
        lastContentClick.setChannelSlug(channelSlug);
        lastContentClick.setContentType(contentType);
        lastContentClick.setContentSubscriptionType(contentSubscriptionType);
        lastContentClick.setShouldOpen(true);
    }

    @Override
    public void displayMessage(InAppMessage inAppMessage, FirebaseInAppMessagingDisplayCallbacks firebaseInAppMessagingDisplayCallbacks) {
        StringBuilder sb = new StringBuilder();
        sb.append("displayMessage Action URL : ");
        sb.append(inAppMessage.getCampaignMetadata().getCampaignName());
    }

    public final void redirectDeeplink(String deepLink) {
        // A null action URL falls back to a link held in BaseSingleton.deferredDeeplink, which is
        // cleared so it is consumed only once.
        if (deepLink == null) {
            String storedLink = BaseSingleton.deferredDeeplink;
            if (storedLink != null) {
                BaseSingleton.deferredDeeplink = null;
                deepLink = storedLink;
            }
        }
        // Order matters here: the first test that passes wins. If a URL passed more than one test,
        // only the earliest branch would run.
        if (deepLink != null) {
            if (DLinkUtils.isWatchLink(deepLink)) {
                redirectToContent(DLinkUtils.getWatchId(deepLink), DLinkUtils.getWatchFallback(deepLink));
            } else if (DLinkUtils.isChannelLink(deepLink)) {
                redirectToChannel(DLinkUtils.getChannelSlug(deepLink));
            } else if (DLinkUtils.isContentLink(deepLink)) {
                redirectToContentSelector(DLinkUtils.getContentId(deepLink));
            } else if (DLinkUtils.isChannelsLink(deepLink)) {
                redirectToChannelSelector(DLinkUtils.getChannelsSlug(deepLink));
            } else if (DLinkUtils.isSupportedPath(deepLink)) {
                redirectToCategory(DLinkUtils.getFirstPathSegment(deepLink));
            } else if (DLinkUtils.isPackagesLink(deepLink)) {
                redirectToPackageList(DLinkUtils.getPackageFilter(deepLink));
            } else {
                // The bundles-list test comes before the single-bundle test. A bundles-list link
                // reaches redirectToBundle with no bundle id.
                if (DLinkUtils.isBundlesLink(deepLink)) {
                    redirectToBundle(null);
                    return;
                }
                if (DLinkUtils.isBundleLink(deepLink)) {
                    redirectToBundle(DLinkUtils.getBundleQueryOrNull(deepLink));
                } else {
                    DLinkUtils.isHomeLink(deepLink);
                }
            }
        }
    }

    public final void redirectToFallback() {
        // The key is read from IntentHelper at call time, not captured earlier, so it reflects
        // whatever value is current when a redirect finishes.
        String key = IntentHelper.deepLinkKey;
        handleFallback(key);
    }

    // Currently does nothing with the key.
    public final void handleFallback(String key) {
    }

    public final void redirectToCategory(String category) {
    }

    /**
     * This method does nothing for a null id. Otherwise it records a CONTENT click with no channel
     * slug, opens the details screen with the search flag false, and then runs the fallback.
     */
    public final void redirectToContent(String contentId, String contentSubscriptionType) {
        if (contentId == null) {
            return;
        }
        recordContentClick(ContentType.CONTENT, contentId, null, contentSubscriptionType);
        // The class holds no activity, so the application context is used to start screens.
        VideoDetailsActivity2.openWithSearchFlag(MainApplication.getInstance().getApplicationContext(), contentId, false);
        redirectToFallback();
    }

    public final void redirectToContentSelector(String contentSelector) {
        // The selector is used only for this null check; any non-null value goes straight to the
        // fallback.
        if (contentSelector == null) {
            return;
        }
        redirectToFallback();
    }

    public final void redirectToChannelSelector(String channelSelector) {
        // As with the content selector, the value only decides whether the fallback runs.
        if (channelSelector == null) {
            return;
        }
        redirectToFallback();
    }

    public final void redirectToChannel(String channelId) {
        if (channelId == null) {
            return;
        }
        // isNotAllFilter must be true, so a channel value that DLinkUtils treats as the all filter
        // opens nothing and records no click.
        if (!DLinkUtils.isNotAllFilter(channelId)) {
            return;
        }
        recordContentClick(ContentType.CHANNEL, null, channelId, null);
        LiveVideoActivity.start(MainApplication.getInstance().getApplicationContext(), channelId, "");
        redirectToFallback();
    }

    public final void redirectToPackageList(String packageId) {
        // packageId only gates the redirect. The subscription screen opens with the others source
        // whatever the id's value is.
        if (packageId == null) {
            return;
        }
        BaseSingleton.getLastContentClick().setLastPage("package_list");
        SubscriptionActivity.start(MainApplication.getInstance().getApplicationContext(), SubsSrc.others.name());
        redirectToFallback();
    }

    /**
     * This receives null for the bundles list, and the parsed query (possibly null) for a single
     * bundle; in either case only the fallback runs.
     */
    public final void redirectToBundle(String bundlePackageId) {
        redirectToFallback();
    }
}
