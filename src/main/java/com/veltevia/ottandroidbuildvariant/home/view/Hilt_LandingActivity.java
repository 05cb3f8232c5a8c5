/*
 * Base class that gives LandingActivity its Hilt activity component. The constructor registers a
 * listener, so injection runs as soon as the activity has a context during creation. The component
 * manager is created lazily on first use and shared after that. View models built through the
 * default factory are routed through Hilt.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_LandingActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;

    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_LandingActivity() {
        // Registered in the constructor so the listener is in place before the context becomes
        // available, which is when inject runs.
        registerContextListener();
    }

    public final void registerContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking: the volatile field and the lock make sure that only one manager
        // is created, even if threads race on first access.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void inject() {
        // Injection happens only once per activity instance, even if the listener fires again.
        if (!injected) {
            injected = true;
            ((LandingActivity_GeneratedInjector) generatedComponent()).injectLandingActivity((LandingActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so Hilt can supply view models, with the default factory as
        // the fallback.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
