package com.veltevia.ottandroidbuildvariant;

import com.facebook.FacebookSdk;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;

/**
 * Robolectric picks this up in place of MainApplication ("Test" + its name). On a device the Facebook SDK's init
 * provider, declared in the app's manifest, runs before Application.onCreate; Robolectric starts no providers, so this
 * does that step and then runs the app's own onCreate.
 * <p>
 * Retrofit hands its callbacks to the main thread only when it sees Android's VM ("Dalvik"); on the JVM it calls them
 * on OkHttp's threads, where the app's views and Glide refuse them. Retrofit's platform is chosen once, so it is
 * chosen here as a device chooses it, and the VM name is put back before anything else reads it.
 * <p>
 * Each test is a fresh start of the app, but static fields outlive it in Robolectric's class loader: the cached
 * preferences helper would still read the previous test's application, so it is dropped as a new process drops it.
 */
public class TestMainApplication extends MainApplication {
    @Override
    public void onCreate() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
        BaseSingleton.preferencesHelper = null;
        FacebookSdk.sdkInitialize(this);
        super.onCreate();
    }
}
