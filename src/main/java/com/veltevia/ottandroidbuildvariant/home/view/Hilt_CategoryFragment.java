/*
 * Base class that sets up dependency injection for CategoryFragment. On attach it wraps the
 * fragment's context in a Hilt wrapper that is built once and kept. It then injects the fragment
 * through CategoryFragment_GeneratedInjector, at most once per instance. getContext and the layout
 * inflater both hand out this wrapper, so code and views created from them see the fragment
 * component.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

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

public abstract class Hilt_CategoryFragment extends BaseFragment {
    public ContextWrapper componentContext;

    public boolean hasGetContextFix;
    public boolean injected = false;

    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // On a repeat attach, the wrapper kept from before must belong to the same activity;
        // otherwise the check throws.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectIfNeeded();
    }

    public void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectIfNeeded();
    }

    public Context getContext() {
        // Returns null while detached unless the flag read from the fragment-context setting is
        // true; in that case the wrapper kept from the earlier attach is returned.
        if (super.getContext() == null && !hasGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a component wrapper, so views inflated for this fragment
        // get a context that carries the fragment component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final void initComponentContext() {
        // Built only on the first call; later attaches and getContext calls reuse the same wrapper
        // and flag.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            hasGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public void injectIfNeeded() {
        // The flag is set before injecting, so calls from both onAttach overloads result in a
        // single injection.
        if (!injected) {
            injected = true;
            ((CategoryFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectCategoryFragment((CategoryFragment) UnsafeCasts.unsafeCast(this));
        }
    }
}
