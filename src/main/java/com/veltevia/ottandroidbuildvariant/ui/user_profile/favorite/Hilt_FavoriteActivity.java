/*
 * Base activity that injects FavoriteActivity a single time when its context becomes available,
 * through the ActivityComponentManager it creates lazily. generatedComponent and the default
 * ViewModel factory both run through that manager, so every lookup shares one component.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FavoriteActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the unsynchronized first check in componentManager never sees a half-built
     * object.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_FavoriteActivity() {
        // Registering at construction means injection happens during onCreate's context dispatch,
        // before subclass code that runs after super.onCreate.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_FavoriteActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Creates the manager on first use.
        return this.componentManager().generatedComponent();
    }

    // Lazily creates the component manager with double-checked locking.
    public final ActivityComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized(this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }

        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        // Not final, so a subclass may override it; it is called at most once, under the lock.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectActivity() {
        if (!this.injected) {
            // Flag set before injecting, which makes later calls no-ops.
            this.injected = true;
            ((FavoriteActivity_GeneratedInjector)this.generatedComponent()).injectFavoriteActivity((FavoriteActivity)UnsafeCasts.unsafeCast(this));
        }
    }

}
