/*
 * Wires ConfirmationBottomSheet into Hilt. Either onAttach overload first builds a context wrapper
 * bound to this fragment, then calls inject, which runs at most once and casts the lazily created
 * fragment component to ConfirmationBottomSheet_GeneratedInjector. getContext and the layout
 * inflater hand out that wrapped context, and view model creation goes through Hilt's fragment
 * factory. The wrapper, the context-fix flag and the injected flag are instance state set during
 * attachment and kept afterwards.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper;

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

/** Generated Hilt Base Class **/
public abstract class Hilt_ConfirmationBottomSheet<VB extends  ViewBinding> extends BaseBottomSheetWithDimmedBg<VB> implements GeneratedComponentManagerHolder {
  /**
   * Creates a new component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /**
   * The member injection method; injects the dependencies into this fragment only once.
   */
  public void inject() {
    if (!injected) {
      // Set before the injection call, so a later onAttach skips injection even if the call below
      // throws.
      injected = true;
      ((ConfirmationBottomSheet_GeneratedInjector)this.generatedComponent()).injectConfirmationBottomSheet(UnsafeCasts.<ConfirmationBottomSheet>unsafeCast(this));
    }
  }

  /**
   * Lazy Component Manager
   */
  public volatile FragmentComponentManager componentManager;

  /**
   * Lazy Component Manager Lock
   */
  public final Object componentManagerLock = new Object();

  /**
   * Returns the generated component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Double-checked locking: the volatile field lets callers skip the lock once it is set, and the
   * second check inside the lock stops two threads from each creating a manager.
   */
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

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists yet; afterwards the stored wrapper must
    // belong to the same activity that is attaching now.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless contextFix is true, in which case the wrapper from
    // the earlier attach is still returned.
    if (super.getContext() == null && !contextFix) {
      return null;
    }
    initializeComponentContext();
    return contextWrapper;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(
          this,
          super.getDefaultViewModelProviderFactory());
  }

  /**
   * Acts only while contextWrapper is null; it reads super.getContext rather than getContext,
   * which would call back into this method.
   */
  public final void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected = false;

  public ContextWrapper contextWrapper;

  public boolean contextFix;

  public Hilt_ConfirmationBottomSheet(Function3 f) {
    super(f);
  }
}
