package com.veltevia.ottandroidbuildvariant.livevideo;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit as on a device: there it picks its Android platform (by the VM's name, Dalvik), which hands call results to
 * the main thread, where the app's callbacks touch views. On the JVM it hands them over on OkHttp's threads.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitPlatform {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
