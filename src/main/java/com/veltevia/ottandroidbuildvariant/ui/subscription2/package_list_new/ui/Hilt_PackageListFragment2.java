/*
 * Wires PackageListFragment2 into Hilt through BaseFragment's injectIfNeeded hook. Both onAttach
 * overloads set up a context wrapper bound to this fragment, then call injectIfNeeded, which
 * injects at most once. It reaches the component by casting this to
 * GeneratedComponentManagerHolder, so the concrete subclass must implement that interface or the
 * cast throws. getContext and the layout inflater return the wrapped context.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui;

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

/** Generated Hilt Base Class **/
public abstract class Hilt_PackageListFragment2 extends BaseFragment {

  /**
   * The member injection method; injects the dependencies into this fragment only once.
   */
  @Override
  public void injectIfNeeded() {
    if (!injected11) {
      // The flag is set before injecting, so injection never runs twice, even if it throws.
      injected11 = true;
      ((PackageListFragment2_GeneratedInjector)((GeneratedComponentManagerHolder)UnsafeCasts.unsafeCast(this)).generatedComponent()).injectPackageListFragment2(UnsafeCasts.<PackageListFragment2>unsafeCast(this));
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = contextWrapper;
    // Passes on the first attach, when no wrapper exists; later attaches must come from the
    // activity of the stored wrapper.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    injectIfNeeded();
  }

  @Override
  public Context getContext() {
    // A detached fragment yields null unless contextFix is true, in which case the earlier wrapper
    // is returned.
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
    injectIfNeeded();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  private void initializeComponentContext() {
    if (contextWrapper == null) {
      contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      contextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public boolean injected11 = false;

  public ContextWrapper contextWrapper;

  public boolean contextFix;

  public Hilt_PackageListFragment2() {
    super();
  }
}
