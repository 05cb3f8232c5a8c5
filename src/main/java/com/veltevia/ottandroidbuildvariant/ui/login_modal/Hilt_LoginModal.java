/*
 * Base for LoginModal, a bottom-sheet dialog fragment, that injects it through Hilt during attach.
 * Each onAttach overload builds a context wrapper once and then calls injectIfNecessary. That
 * method gets the component from a FragmentComponentManager created lazily under a lock and
 * injects through the LoginModal entry point. The overrides of getContext, onGetLayoutInflater and
 * the view model factory send later lookups, including the sheet's inflated views, through the
 * fragment component.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_LoginModal extends BottomSheetDialogFragment implements GeneratedComponentManagerHolder {
  public ContextWrapper componentContext;

  /**
   * volatile so threads that skip the lock in componentManager() still see a fully constructed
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
    // Throws IllegalStateException when the existing wrapper belongs to a different activity, so a
    // modal reattached to a new host fails immediately.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNecessary();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    // The Context overload also reaches the Activity overload for activity hosts, so this can run
    // twice in one attach; the guards in both helpers absorb the repeat.
    injectIfNecessary();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Built only on the first attach and reused afterwards.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Records the FragmentGetContextFix flag for the host context; getContext consults it once
      // the modal is detached.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without a host context, this returns null unless the flag is true, in which case the old
    // wrapper is still returned.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models bound in Hilt receive their dependencies and others
    // use the default.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a wrapper so views in the bottom sheet can be injected from the
    // fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked inside the lock so only one manager is ever created.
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
      // Flag flips before injection, so the modal is injected once even if attach runs again; a
      // failed injection is not retried.
      injected = true;
      ((LoginModal_GeneratedInjector) generatedComponent()).injectLoginModal(UnsafeCasts.unsafeCast(this));
    }
  }
}
