/*
 * Base for InputPhoneFragment that injects the fragment through Hilt once it attaches. Both
 * onAttach overloads create a context wrapper a single time and then call injectIfNecessary. That
 * method gets the component from a lazily made FragmentComponentManager and calls the
 * InputPhoneFragment entry point. getContext, onGetLayoutInflater and the view model factory are
 * overridden so later dependency lookups go through the fragment component.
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

public abstract class Hilt_InputPhoneFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so the first, unlocked null check in componentManager() is enough once the manager is
   * published.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixEnabled;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // An existing wrapper tied to another activity makes this throw IllegalStateException, so a
    // fragment carried over to a new host fails at attach time.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // Because the Context overload also calls the Activity overload for activity hosts, this can
    // run twice per attach; both helpers treat the second call as a no-op.
    injectIfNecessary();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Only the first attach builds the wrapper; later ones keep it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Keeps the FragmentGetContextFix flag for the host context, read by getContext once
      // detached.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // While detached, this returns null unless the flag is true, in which case it returns the
    // wrapper kept from the earlier attach.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models bound in Hilt get injected dependencies and others
    // fall back to the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated here can reach the fragment
    // component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second null check under the lock ensures racing threads create only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Overridable factory, invoked at most once per instance by componentManager().
    return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Set first, so repeated attaches or nested calls skip injection; if injection throws, the
      // flag stays true.
      injected = true;
      ((InputPhoneFragment_GeneratedInjector) generatedComponent()).injectInputPhoneFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
