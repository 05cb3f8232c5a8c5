package com.veltevia.ottandroidbuildvariant;

import com.facebook.FacebookSdk;
import com.mirevio.bongoplayerlib.helper.PlayerHelper;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;

/**
 * Robolectric picks this up in place of MainApplication ("Test" + its name). On a device the Facebook SDK's init
 * provider, declared in the app's manifest, runs before Application.onCreate; Robolectric starts no providers, so this
 * does that step and then runs the app's own onCreate.
 * <p>
 * Retrofit is made to choose its platform as on a device (AppTestSupport.retrofitAsOnDevice): its callbacks then come
 * on the main thread, as the app's views and Glide require.
 * <p>
 * Each test is a fresh start of the app, but static fields outlive it in Robolectric's class loader: the cached
 * preferences helper would still read the previous test's application, and the player library's download manager,
 * tracker and cache and the offline Room controller would still use it and its files, so they are dropped as a new
 * process drops them.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        AppTestSupport.retrofitAsOnDevice();
        BaseSingleton.preferencesHelper = null;
        PlayerHelper.downloadManager = null;
        PlayerHelper.downloadTracker = null;
        PlayerHelper.downloadCache = null;
        PlayerHelper.databaseProvider = null;
        PlayerHelper.baseDirectory = null;
        DbController.instance = null;
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
