/*
 * Base activity that injects ProfileActivity once, when the activity context becomes available,
 * through the component held by a lazily created ActivityComponentManager. generatedComponent and
 * the wrapped default ViewModel factory both draw on that one manager.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ProfileActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * Volatile for safe publication under the double-checked creation in componentManager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ProfileActivity() {
        // Hooking in the constructor makes injection run once androidx reports the context
        // available in onCreate, ahead of subclass code after super.onCreate.
        this.registerContextListener();
    }

    private void registerContextListener() {
        this.addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ProfileActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        // The first call here creates the manager as a side effect.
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
        // Overridable factory method; the lock in componentManager ensures it runs at most once.
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is handed over as the fallback delegate.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void injectActivity() {
        if (!this.injected) {
            // Flag set first, so a second callback skips injection.
            this.injected = true;
            ((ProfileActivity_GeneratedInjector)this.generatedComponent()).injectProfileActivity((ProfileActivity)UnsafeCasts.unsafeCast(this));
        }
    }

}
