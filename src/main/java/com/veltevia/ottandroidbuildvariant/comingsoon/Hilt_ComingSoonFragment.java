/*
 * Hilt base class for ComingSoonFragment that builds a component-backed context wrapper and
 * performs field injection when the fragment attaches. Both onAttach overloads call
 * initializeComponentContext and then injectIfNeeded, so the wrapper exists before injection runs.
 * getContext and the layout inflater hand out that wrapper instead of the plain host context. The
 * injected flag makes injection run at most once per instance.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon;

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

public abstract class Hilt_ComingSoonFragment extends BaseFragment {
  public ContextWrapper componentContext;

  /**
   * Read once, together with the wrapper; when true, getContext keeps returning the wrapper even
   * after the fragment's own context is gone.
   */
  public boolean disableGetContextFix;

  public boolean injected = false;

  public final void initializeComponentContext() {
    // The null check keeps the first wrapper, so repeated attaches and getContext calls reuse it.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  // Only one context should exist per Fragment.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // A fragment re-attached to a different activity would still hold a wrapper tied to the old
    // one; this check throws in that case.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // A detached fragment reports a null context unless the fix flag is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    // Clone the inflater so that it uses the component's ContextWrapper.
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    return inflater.cloneInContext(
        FragmentComponentManager.createContextWrapper(inflater, /* fragment = */ this));
  }

  @Override
  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting so that any later call skips the block.
      injected = true;
      ((ComingSoonFragment_GeneratedInjector) UnsafeCasts.<GeneratedComponentManagerHolder>unsafeCast(this)
          .generatedComponent())
          .injectComingSoonFragment(UnsafeCasts.<ComingSoonFragment>unsafeCast(this));
    }
  }
}
