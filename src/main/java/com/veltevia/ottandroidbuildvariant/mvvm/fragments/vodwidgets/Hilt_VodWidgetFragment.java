/*
 * Connects VodWidgetFragment to Hilt's fragment component. onAttach builds one context wrapper for
 * the fragment and then requests injection, which runs at most once because of the injected flag.
 * The component comes from a FragmentComponentManager made on first use and reused after that.
 * getContext hands out the wrapper, onGetLayoutInflater clones the inflater onto a new wrapper,
 * and the default view-model factory is routed through Hilt's.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.veltevia.ottandroidbuildvariant.mvvm.base.BaseViewFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

import kotlin.jvm.functions.Function3;

public abstract class Hilt_VodWidgetFragment<VB extends ViewBinding> extends BaseViewFragment<VB> implements GeneratedComponentManagerHolder {
  public volatile FragmentComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public ContextWrapper componentContext;

  public boolean injected = false;

  public boolean contextFixApplied;

  public Hilt_VodWidgetFragment(Function3 bindingInflater) {
    super(bindingInflater);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Only a call that finds a null wrapper does any work, so the wrapper and contextFixApplied are
   * fixed at the first attach; later calls, including those from getContext, return at once.
   */
  public final void initComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFixApplied = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the unlocked read keeps the common path fast, and the second check
    // inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Overridable hook; the new manager is given this fragment as its owner.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a nested inject() during injection does nothing; the
      // cast to VodWidgetFragment assumes this object is that subclass.
      injected = true;
      ((VodWidgetFragment_GeneratedInjector) generatedComponent()).inject((VodWidgetFragment) UnsafeCasts.unsafeCast(this));
    }
  }
}
