/*
 * Process-wide mutable state held in static fields: the signed-in user, the current, next and
 * previous content items, playback and ad flags, global config and deeplinks. Nothing here is
 * synchronized or persisted, so values last until the process ends or code overwrites them. Two
 * accessors create their object on first use and keep it for later calls.
 */
package com.veltevia.ottandroidbuildvariant.base;

import com.veltevia.mirevio.view.model.pages.ContentItem;
import com.veltevia.ottandroidbuildvariant.MainApplication;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper;
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl;
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick;
import com.veltevia.ottandroidbuildvariant.network.global_config.model.Configarations;
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld;

import java.util.List;

public class BaseSingleton {

    public static int maxVideoHeight = 720;
    public static LastContentClick lastContentClick;
    public static String currentUserId;
    public static String currentUserName;
    public static List recentItems;
    public static ContentItem currentContentItem;
    public static ContentItem nextContentItem;
    public static ContentItem previousContentItem;
    public static long lastVersionCheckTime;
    public static String staticDeeplinkUrl;
    public static String currentAvatarUrl;
    public static boolean loginReloadPending;

    public static boolean mobileAdsInitialized;
    public static long lastPlaybackTime;
    public static boolean playerPaused;
    /**
     * PreferencesHelperImpl.isPremiumSession requires this flag together with the stored login
     * status; as a static boolean it starts false in each new process.
     */
    public static boolean firstLaunch;
    public static String networkType;
    /** The caller IP that client detection reported. */
    public static String requestIp;
    public static String deferredDeeplink;
    public static Configarations globalConfig;
    /**
     * Filled lazily by getPreferencesHelper; assigning it directly replaces the instance every
     * later caller gets.
     */
    public static PreferencesHelper preferencesHelper;
    public static boolean debugMode;
    public static boolean adsEnabled;
    public static String defaultCategory = "others";

    /**
     * Derives the key from currentUserId through CommonUtilsOld.getUserKey, so it follows whatever
     * setCurrentUserId last stored.
     */
    public static String getCurrentUserKey() {
        return CommonUtilsOld.getUserKey(getCurrentUserId());
    }

    public static void setMobileAdsInitialized(boolean mobileAdsInitialized) {
        BaseSingleton.mobileAdsInitialized = mobileAdsInitialized;
    }

    /**
     * Builds the helper on the first call from the application instance and returns that same
     * object afterwards.
     */
    public static PreferencesHelper getPreferencesHelper() {
        if (preferencesHelper == null) preferencesHelper = new PreferencesHelperImpl(MainApplication.getInstance());
        return preferencesHelper;
    }

    public static LastContentClick getLastContentClick() {
        // Returns the held record if there is one; otherwise creates an empty one and keeps it, so
        // callers never get null here.
        if (lastContentClick != null) return lastContentClick;
        lastContentClick = new LastContentClick();
        return lastContentClick;
    }

    /**
     * After this, the next getLastContentClick call starts a fresh empty record.
     */
    public static void clearLastContentClick() {
        lastContentClick = null;
    }

    public static String getCurrentUserId() {
        return currentUserId;
    }

    public static void setCurrentUserId(String currentUserId) {
        BaseSingleton.currentUserId = currentUserId;
    }
}
