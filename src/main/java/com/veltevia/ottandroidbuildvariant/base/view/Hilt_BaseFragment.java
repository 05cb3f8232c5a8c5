/*
 * Hilt base class that sets up dependency injection for BaseFragment. On either onAttach overload
 * it creates a context wrapper once, then injects once through a component manager that is built
 * lazily under a lock. getContext and the layout inflater hand out contexts wrapped by
 * FragmentComponentManager, and the default ViewModel factory is routed through Hilt's fragment
 * factory. The fields componentContext, componentManager and injected are shared state that keep
 * these steps from repeating across attaches.
 */
package com.veltevia.ottandroidbuildvariant.base.view;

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

public abstract class Hilt_BaseFragment extends Fragment implements GeneratedComponentManagerHolder {
  /**
   * Created on first attach and kept for the fragment's lifetime; null until then.
   */
  public ContextWrapper componentContext;

  public boolean contextFixApplied;

  /**
   * Volatile so the double-checked creation in componentManager() publishes a fully built manager
   * to other threads.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // A second attach must come from the same activity as the first; a different activity means
    // the fragment was retained, and checkState throws.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    // The guard keeps the first wrapper, so later attaches reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    // Return the Hilt generated component.
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, or whenever super.getContext() is null, this returns null unless
    // contextFixApplied is true, in which case the wrapper is returned.
    if (super.getContext() == null && !contextFixApplied) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater original = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned onto a wrapper context so views inflated here see the fragment's
    // component.
    return original.cloneInContext(FragmentComponentManager.createContextWrapper(original, this));
  }

  /**
   * Creates the component manager used by this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * Double-checked locking: the lock is taken only while the manager is still null.
   */
  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void injectIfNeeded() {
    // The flag is set before injecting, so a second onAttach does not inject twice.
    if (!injected) {
      injected = true;
      ((BaseFragment_GeneratedInjector) generatedComponent())
          .injectBaseFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
