/*
 * Base fragment for FavoriteFragment. The first attach wraps the host context around this fragment
 * and injects the subclass once through FavoriteFragment_GeneratedInjector. After that, getContext
 * and the layout inflater give out contexts derived from that wrapper instead of the raw host
 * context.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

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

public abstract class Hilt_FavoriteFragment extends BaseFragment {
    /**
     * Made on the first attach and kept afterward, so it stays bound to the first activity.
     */
    public ContextWrapper contextWrapper;
    public boolean usesContextFix;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // If a wrapper already exists, the new activity must be the one it wraps, or the check
        // fails.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initComponentContext();
        this.injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initComponentContext();
        this.injectIfNeeded();
    }

    // Wraps the fragment's context once so that it carries the Hilt component.
    private void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Set together with the wrapper, so it is false before the first attach.
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }


    @Override
    public Context getContext() {
        // Detached with the flag false gives null; otherwise the stored wrapper is returned,
        // created first if needed.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's context fresh on each call instead of using contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so both onAttach overloads together inject only once.
            this.injected = true;
            ((FavoriteFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectFavoriteFragment((FavoriteFragment)UnsafeCasts.unsafeCast(this));
        }

    }
}
