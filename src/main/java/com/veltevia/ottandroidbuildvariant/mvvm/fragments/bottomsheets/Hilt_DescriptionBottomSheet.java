/*
 * Base class that gives DescriptionBottomSheet Hilt injection and a component-aware context. Both
 * onAttach overloads first build the wrapped context through ensureComponentManager and then call
 * injectFragment. injectFragment lazily creates a FragmentComponentManager, casts its component to
 * DescriptionBottomSheet_GeneratedInjector and injects this fragment. getContext and
 * onGetLayoutInflater hand out the wrapped context, so lookups and views made from them reach the
 * fragment's component. The default ViewModel factory is wrapped so Hilt view models can be built.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_DescriptionBottomSheet<VB extends ViewBinding> extends AbstractBottomSheetDialogFragment<VB> implements GeneratedComponentManagerHolder {
  /**
   * volatile together with componentManagerLock lets the double-checked creation in
   * componentManager() publish a single manager to every thread.
   */
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  /**
   * Set before the injector call, so a second onAttach on the same instance skips injection.
   */
  public boolean injected = false;

  public Hilt_DescriptionBottomSheet(Function3 inflater) {
    super(inflater);
  }

  /**
   * Works only while componentContext is null. The wrapper and the needsContextFix flag are
   * therefore captured once, from the first context, and kept afterwards.
   */
  public final void ensureComponentManager() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      needsContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // On first attach componentContext is still null and the check passes. On any later attach,
    // the activity behind the stored wrapper must be the same object as the new one, or an
    // IllegalStateException is thrown.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! "
        + "Hilt Fragments should not be retained.");
    ensureComponentManager();
    injectFragment();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    ensureComponentManager();
    injectFragment();
  }

  public void injectFragment() {
    if (!injected) {
      injected = true;
      ((DescriptionBottomSheet_GeneratedInjector) generatedComponent()).injectDescriptionBottomSheet(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final FragmentComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public ContextWrapper componentContext;

  public boolean needsContextFix;

  @Override
  public Context getContext() {
    // When the fragment has no base context, null is returned unless needsContextFix was set, in
    // which case the stored wrapper is still handed out.
    if (super.getContext() == null && !needsContextFix) {
      return null;
    }
    ensureComponentManager();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
