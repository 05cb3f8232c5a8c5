/*
 * Base for AccountMergeFragment that ties the fragment to Hilt at attach time. Both onAttach
 * overloads build a context wrapper once and then run injectIfNecessary. That method gets the
 * component from a FragmentComponentManager created lazily under a lock and injects through the
 * AccountMergeFragment entry point. getContext, onGetLayoutInflater and the view model factory are
 * all replaced so later lookups go through the fragment component.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_AccountMergeFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile, paired with the lock below, so componentManager() can read it without locking once
   * it is set.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixEnabled;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Fails with IllegalStateException when the fragment was already wrapped for another activity,
    // which stops a retained fragment from keeping bindings tied to the old host.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Fragment.onAttach(Context) also reaches onAttach(Activity) when the host is an activity, so
    // this work can run twice per attach; both helpers ignore the repeat.
    injectIfNecessary();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Created only on the first attach; the wrapper is reused afterwards.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Stores the FragmentGetContextFix flag for the host context; getContext reads it after
      // detach.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context, this returns null unless the flag is true, in which case the wrapper
    // from the earlier attach is returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models bound in Hilt get their dependencies and others
    // fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated here can be injected from the fragment
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock keeps racing threads from creating two managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Overridable hook; componentManager() calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Set before injecting, so nested or repeated calls skip injection; a failure leaves the
      // fragment marked as injected.
      injected = true;
      ((AccountMergeFragment_GeneratedInjector) generatedComponent()).injectAccountMergeFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
