/*
 * Base for ContentSourceFragment that hooks the fragment into Hilt when it attaches. Each onAttach
 * overload first builds a wrapping context once, then runs the injection guard. The guard asks the
 * component held by this object for the ContentSourceFragment entry point and injects the fragment
 * through it. getContext and onGetLayoutInflater hand out wrapped contexts, so code and inflated
 * views reach the fragment component. The cast in the guard needs this object to be a
 * GeneratedComponentManagerHolder, which this class does not declare itself.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src;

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

public abstract class Hilt_ContentSourceFragment extends BaseFragment {
  public ContextWrapper componentContext;

  public boolean contextFixEnabled;

  public boolean injected = false;

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Throws IllegalStateException when a wrapper already exists and it belongs to a different
    // activity, so a fragment reused across activities fails at attach time.
    Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initComponentContext();
    injectIfNeeded();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // androidx Fragment.onAttach(Context) also calls onAttach(Activity) when there is a host
    // activity, so both overrides run on one attach; the null check and the injected flag turn the
    // second pass into a no-op.
    initComponentContext();
    injectIfNeeded();
  }

  private void initComponentContext() {
    if (componentContext == null) {
      // Built only once, so later attaches keep the first wrapper and its activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Holds the result of FragmentGetContextFix.isFragmentGetContextFixDisabled for the host
      // context; getContext reads it.
      contextFixEnabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached, super.getContext() is null, and the method returns null unless the flag is
    // true; if the flag is true it keeps returning the wrapper.
    if (super.getContext() == null && !contextFixEnabled) {
      return null;
    }
    initComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a wrapper so views inflated for this fragment can resolve
    // dependencies from the fragment component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void injectIfNeeded() {
    if (!injected) {
      // Set before injecting, so a reentrant call does nothing; if injection throws, the flag
      // stays true and no retry happens.
      injected = true;
      ((ContentSourceFragment_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent()).injectContentSourceFragment(UnsafeCasts.unsafeCast(this));
    }
  }
}
