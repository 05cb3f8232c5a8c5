/*
 * Base for DiscoverHomeFragment that injects it through Hilt on attach. Both onAttach overloads
 * build one ContextWrapper around the host context and then call injectIfNeeded, which reaches the
 * fragment component through GeneratedComponentManagerHolder and injects once. getContext and the
 * layout inflater hand out Hilt wrappers instead of the raw host context.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home;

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

public abstract class Hilt_DiscoverHomeFragment extends BaseFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean usesContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Throws if an existing wrapper belongs to a different activity than the one now attaching,
    // because the wrapper and component would point at the old host.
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

  private void initComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stored alongside the wrapper; getContext reads it to decide what to return once detached.
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With no host context, returns null unless usesContextFix is true, in which case the existing
    // wrapper is handed out even though the fragment is detached.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapping this fragment, so they can resolve Hilt bindings.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void injectIfNeeded() {
    if (!injected) {
      // This class does not declare GeneratedComponentManagerHolder, so the runtime object must
      // implement it or this cast fails.
      injected = true;
      ((DiscoverHomeFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
