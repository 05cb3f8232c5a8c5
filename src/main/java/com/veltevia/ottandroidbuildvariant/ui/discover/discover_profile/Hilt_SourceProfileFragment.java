/*
 * Base for SourceProfileFragment that runs Hilt injection when the fragment attaches. Each
 * onAttach overload first creates a single ContextWrapper for the host, then calls injectIfNeeded,
 * which gets the fragment component via GeneratedComponentManagerHolder and injects only once.
 * getContext and onGetLayoutInflater return Hilt wrappers rather than the bare host context.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile;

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

public abstract class Hilt_SourceProfileFragment extends BaseFragment {
  public ContextWrapper contextWrapper;

  public boolean injected = false;

  public boolean usesContextFix;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = this.contextWrapper;
    // Fails when the fragment reattaches to an activity other than the one its cached wrapper was
    // built for, as that wrapper would be stale.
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
      // Captured once with the wrapper; getContext uses it after detach to choose between null and
      // the wrapper.
      usesContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // If the host context is gone and usesContextFix is false, null is returned; if true, the
    // cached wrapper is still returned.
    if (super.getContext() == null && !usesContextFix) {
      return null;
    }
    initComponentContext();
    return contextWrapper;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // The cloned inflater carries a fragment-aware wrapper so views it inflates can reach Hilt
    // bindings.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  @Override
  public void injectIfNeeded() {
    if (!injected) {
      // The cast needs the runtime object to implement GeneratedComponentManagerHolder, which this
      // class does not declare itself.
      injected = true;
      ((SourceProfileFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
}
