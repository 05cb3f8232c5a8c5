/*
 * Base class for ObActivity that injects its fields through Hilt once the activity has a context.
 * The constructor registers a context-available listener that calls injectActivity. injectActivity
 * gets the activity component from componentManager, which builds the ActivityComponentManager
 * lazily under a lock, and passes this instance to the ObActivity_GeneratedInjector entry point.
 * getDefaultViewModelProviderFactory wraps the inherited factory so view models can also be
 * supplied through Hilt.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ObActivity extends BaseActivity implements GeneratedComponentManagerHolder {
    /**
     * The fast path reads this field without the lock, so it is volatile: once one thread assigns
     * a manager, other threads see it.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    public Hilt_ObActivity() {
        // The listener is registered in the constructor so it is already in place when the
        // activity first receives its context.
        addContextListener();
    }

    private void addContextListener() {
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                Hilt_ObActivity.this.injectActivity();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // This is double-checked locking. The outer check skips the lock once a manager exists,
        // and the inner check stops two threads that both saw null from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    public void injectActivity() {
        // The flag turns later calls into no-ops, so fields are injected at most once per instance
        // even if the listener fires again.
        if (!this.injected) {
            this.injected = true;
            ((ObActivity_GeneratedInjector) generatedComponent()).injectObActivity((ObActivity) UnsafeCasts.unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The inherited factory is passed in, so the default view model creation behaviour still
        // backs the returned factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
