/*
 * Gives WatchHistoryFragment its Hilt dependencies when it attaches. Both onAttach overloads build
 * a component context wrapper once and then call injectIfNeeded. injectIfNeeded casts this
 * fragment to GeneratedComponentManagerHolder, takes its component and injects through
 * WatchHistoryFragment_GeneratedInjector. getContext and onGetLayoutInflater return wrapped
 * contexts, so code and views using them reach the fragment's component. The Activity overload
 * also refuses reattachment to a different activity.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WatchHistoryFragment extends BaseFragment {

    /**
     * Wraps the host context once per fragment instance. getContext returns it, and the reattach
     * check compares against it.
     */
    public ContextWrapper contextWrapper;
    /**
     * Set from FragmentGetContextFix together with the wrapper. getContext reads it to decide
     * whether to return null when there is no host context.
     */
    public boolean contextFixEnabled;
    /**
     * Keeps injection to a single run although onAttach can be called more than once.
     */
    public boolean injected17 = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // A fragment that already has a wrapper may reattach only to the activity found in that
        // wrapper. A different activity fails this state check.
        Preconditions.checkState(contextWrapper == null
                        || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be"
                        + " retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    // Creates the component context wrapper only once.
    private void initComponentContext() {
        // Only the first call builds the wrapper, so later attaches keep the wrapper built from
        // the first host context.
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context and contextFixEnabled false, this returns null. Otherwise it builds
        // the wrapper if needed and returns it.
        if (super.getContext() == null && !contextFixEnabled) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context that wraps it, so views it inflates can resolve the
        // fragment's component from their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        // The flag is set before injecting, so a repeat call, including one made during injection,
        // is skipped.
        if (!injected17) {
            injected17 = true;
            ((WatchHistoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectWatchHistoryFragment(UnsafeCasts.<WatchHistoryFragment>unsafeCast(this));
        }
    }

}
