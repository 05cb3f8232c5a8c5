package com.veltevia.ottandroidbuildvariant.ui.subscription2;

import android.os.Handler;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.concurrent.Executor;

/**
 * Retrofit as on a device: there it picks its Android platform (by the VM's name), which hands call results to the main
 * thread, where the subscription screens' callbacks touch views and show dialogs. On the JVM it would use OkHttp's threads.
 */
@Implements(className = "retrofit2.Platform", isInAndroidSdk = false)
public class ShadowRetrofitMainThread {
    @Implementation
    protected Executor defaultCallbackExecutor() {
        return new Handler(Looper.getMainLooper())::post;
    }
}
