/*
 * Gives MyLibraryActivity its Hilt dependencies. The constructor registers a listener that calls
 * injectActivity once the activity has a context. injectActivity gets the activity component from
 * a lazily built ActivityComponentManager, casts it to MyLibraryActivity_GeneratedInjector and
 * injects the concrete subclass. The manager is created at most once, under a lock. The default
 * ViewModel factory is also routed through Hilt, so view models can receive injected dependencies.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_MyLibraryActivity extends BaseActivity implements GeneratedComponentManagerHolder {

    /**
     * Built on first use by componentManager(). It is volatile so that a thread which sees it
     * non-null also sees the fully constructed manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Makes injectActivity run its injection only once, even if the context listener fires again.
     */
    public boolean injected = false;

    public Hilt_MyLibraryActivity() {
        super();
        // ComponentActivity calls context-available listeners before onCreate, so injected fields
        // are set before any onCreate code in the subclass reads them.
        registerContextListener();
    }

    // Injects the activity as soon as a context becomes available.
    private void registerContextListener() {
        addOnContextAvailableListener(
                new OnContextAvailableListener() {
                    @Override
                    public void onContextAvailable(Context context) {
                        injectActivity();
                    }
                });
    }

    public void injectActivity() {
        if (!injected) {
            // The flag is set before injecting, so a second call made during injection does
            // nothing.
            injected = true;
            ((MyLibraryActivity_GeneratedInjector) generatedComponent()).injectMyLibraryActivity(UnsafeCasts.<MyLibraryActivity>unsafeCast(this));
        }
    }

    /**
     * Returns the activity component and builds the manager first if needed. The cast in
     * injectActivity relies on this component implementing MyLibraryActivity_GeneratedInjector.
     */
    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final ActivityComponentManager componentManager() {
        // Double-checked locking. The unlocked check skips the lock after the first call, and the
        // locked check stops two threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /** Creates a new component manager. */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt creates view models. The superclass factory stays
        // as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }



}
