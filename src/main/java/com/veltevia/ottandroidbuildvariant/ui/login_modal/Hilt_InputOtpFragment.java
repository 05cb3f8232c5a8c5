/*
 * Base for InputOtpFragment that connects the fragment to Hilt during attach. Each onAttach
 * overload sets up a context wrapper once and then calls injectIfNecessary. That method fetches
 * the component from a FragmentComponentManager created lazily with double-checked locking and
 * injects through the InputOtpFragment entry point. The overrides of getContext,
 * onGetLayoutInflater and the view model factory route later lookups through the same component.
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

public abstract class Hilt_InputOtpFragment extends Fragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so the unlocked first check in componentManager() cannot observe a partly built
   * manager.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean contextFixEnabled;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws IllegalStateException if an existing wrapper points at a different activity, so
    // reattaching a retained fragment to a new host fails early.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The Context overload also calls the Activity overload when hosted by an activity, so both
    // can run in one attach; the wrapper null check and the injected flag make the repeat
    // harmless.
    injectIfNecessary();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Created once; later calls leave the first wrapper in place.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Saves the FragmentGetContextFix flag for the host context; getContext uses it after the
      // fragment detaches.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // If the fragment has no host context, the method returns null unless the flag is true, in
    // which case it still returns the wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models bound in Hilt are built with their dependencies and
    // others use the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views inflated in this fragment can be injected with
    // fragment bindings.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so racing callers build only one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    // Overridable factory; componentManager() calls it at most once per instance.
    return new FragmentComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      // Flipped before injection, so a repeat or nested call does nothing; an exception leaves it
      // true with no retry.
      injected = true;
      ((InputOtpFragment_GeneratedInjector) generatedComponent()).injectInputOtpFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
