/*
 * Base activity that injects UserPrefActivity once, as soon as its context becomes available,
 * using the activity component obtained from a lazily created ActivityComponentManager. The same
 * component backs generatedComponent, and the default ViewModel factory is wrapped so that view
 * models are resolved through it as well.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_UserPrefActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile so the double-checked read in componentManager sees a fully built manager from any
     * thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_UserPrefActivity() {
        // Registered in the constructor so the listener is in place before androidx dispatches
        // context availability during onCreate.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_UserPrefActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // Each call goes through componentManager, so the first call also creates the manager.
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
        // Not final, so a subclass can supply another manager; componentManager calls it at most
        // once.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory as the delegate that the returned factory builds on.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectActivity() {
        if (!this.injected) {
            // Flag set before injecting, so repeated context-available callbacks do nothing.
            this.injected = true;
            ((UserPrefActivity_GeneratedInjector)this.generatedComponent()).injectUserPrefActivity((UserPrefActivity) UnsafeCasts.unsafeCast(this));
        }
    }

}
