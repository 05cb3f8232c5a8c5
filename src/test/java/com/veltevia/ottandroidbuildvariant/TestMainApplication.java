package com.veltevia.ottandroidbuildvariant;

import com.facebook.FacebookSdk;

/**
 * Robolectric picks this up in place of MainApplication ("Test" + its name). On a device the Facebook SDK's init
 * provider, declared in the app's manifest, runs before Application.onCreate; Robolectric starts no providers, so this
 * does that step and then runs the app's own onCreate.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
