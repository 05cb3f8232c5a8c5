/*
 * Base for HelpAndSupportActivity that injects it through Hilt. The constructor registers a
 * context listener, so inject() runs once the activity's context is available. inject() gets the
 * component from a lazily created ActivityComponentManager and calls the entry point, guarded by a
 * flag. The view model factory is wrapped so Hilt view models resolve.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_HelpAndSupportActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the double-checked read in componentManager() sees a fully constructed manager
   * without taking the lock on every call.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_HelpAndSupportActivity() {
    super();
    // Registered in the constructor so injection happens when the context becomes available during
    // creation, before subclass code that runs after super.onCreate.
    addContextListener();
  }

  public final void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock so two threads racing past the first check create only one
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Overridable factory; componentManager() calls it at most once per instance.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      // Flag flips first, so repeated context callbacks inject only once, and an exception leaves
      // the activity marked as injected.
      injected = true;
      ((HelpAndSupportActivity_GeneratedInjector) generatedComponent()).injectHelpAndSupportActivity(UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models bound in Hilt are built with their dependencies and
    // others fall back to the default.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
