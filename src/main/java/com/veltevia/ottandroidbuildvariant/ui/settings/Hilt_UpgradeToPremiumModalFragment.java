/*
 * Hooks UpgradeToPremiumModalFragment, built on BaseBottomSheetWithDimmedBg, into Hilt. On attach
 * it makes a Hilt context wrapper around the host context and injects the fragment's members once
 * through its fragment component. A lazily created component manager supplies that component.
 * getContext returns the wrapper and it backs the cloned layout inflater, while ViewModels use
 * Hilt's factory on top of the base one.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseBottomSheetWithDimmedBg;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_UpgradeToPremiumModalFragment<VB extends ViewBinding> extends BaseBottomSheetWithDimmedBg<VB> implements GeneratedComponentManagerHolder {
  public ContextWrapper contextWrapper;

  /**
   * True when isFragmentGetContextFixDisabled said so; getContext then keeps handing out the
   * wrapper while detached.
   */
  public boolean contextFixed;

  /**
   * Volatile because componentManager reads it without the lock before deciding whether to build
   * one.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Raised before the injector runs, so later attaches skip member injection.
   */
  public boolean injected = false;

  public Hilt_UpgradeToPremiumModalFragment(Function3 bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
        // The inner null check under componentLock keeps racing first calls from building two
        // managers.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public final void ensureContextWrapper() {
    // Built on the first attach only, together with the contextFixed lookup.
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixed = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((UpgradeToPremiumModalFragment_GeneratedInjector) generatedComponent()).injectUpgradeToPremiumModalFragment(UnsafeCasts.<UpgradeToPremiumModalFragment>unsafeCast(this));
    }
  }

  @Override
  public Context getContext() {
    // With no host context and contextFixed false, null is returned and no wrapper is built.
    if (super.getContext() == null && !contextFixed) {
      return null;
    }
    ensureContextWrapper();
    return contextWrapper;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = contextWrapper;
    // Fails when the new activity differs from the one the existing wrapper was created for.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    ensureContextWrapper();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureContextWrapper();
    inject();
  }
}
