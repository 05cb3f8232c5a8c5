/*
 * Base fragment for TestThemeFragment. The first onAttach wraps the host context around this
 * fragment and injects the subclass exactly once through TestThemeFragment_GeneratedInjector.
 * After that, getContext and the inflater return contexts built from that single wrapper.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme;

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

public abstract class Hilt_TestThemeFragment extends BaseFragment {
    /**
     * Built lazily by initComponentContext and kept for the fragment's lifetime.
     */
    public ContextWrapper contextWrapper;
    public boolean usesContextFix;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Allows a repeat attach only to the same activity the existing wrapper came from;
        // otherwise the check fails with this message.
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
            // Evaluated together with the wrapper, so before the first attach this stays false.
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached and the flag is false this gives null; otherwise it wraps if needed and
        // returns the stored wrapper.
        if (super.getContext() == null && !this.usesContextFix) {
            return null;
        }
        this.initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's context anew; it does not reuse the stored
        // contextWrapper.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void injectIfNeeded() {
        if (!this.injected) {
            // Flag is set first, so the two onAttach overloads together still inject only once.
            this.injected = true;
            ((TestThemeFragment_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTestThemeFragment((TestThemeFragment)UnsafeCasts.unsafeCast(this));
        }

    }

}
