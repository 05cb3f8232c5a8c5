/*
 * Base fragment that wraps the host context once, when it is first attached, with a context built
 * around this fragment, and then injects the TestDialogFragment subclass a single time through
 * TestDialogFragment_GeneratedInjector. Both getContext and the layout inflater hand out wrapped
 * contexts rather than the raw host context.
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

public abstract class Hilt_TestDialogFragment extends BaseFragment {
    /**
     * Created on the first attach and never cleared, so it stays bound to the first host activity.
     */
    public ContextWrapper contextWrapper;
    public boolean usesContextFix;
    public boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Throws if an earlier attach already built a wrapper whose activity differs from the new
        // one, because the wrapper is never rebuilt.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null; the result is null unless the flag read when
        // wrapping is true, in which case the old wrapper is still returned.
        if (super.getContext() == null && !usesContextFix) {
            return null;
        }
        initComponentContext();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views inflated here get a context wrapped around this
        // fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    // Wraps the fragment's context once so that it carries the Hilt component.
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Read from the same context at the same moment as the wrapper, so it stays false
            // until the first wrap.
            this.usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void injectIfNeeded() {
        if (!this.injected) {
            // Set before injecting, so a second onAttach call, or any later call, skips injection.
            this.injected = true;
            ((TestDialogFragment_GeneratedInjector)((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectTestDialogFragment((TestDialogFragment) UnsafeCasts.unsafeCast(this));
        }

    }
}
