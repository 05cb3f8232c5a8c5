/*
 * Base for ContentSelectorActivity that injects it through Hilt once its context exists. The
 * constructor registers a listener, the listener calls inject, and inject gets the component from
 * a lazily built ActivityComponentManager and casts it to the entry point.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ContentSelectorActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked null check in componentManager never sees a half-built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  // Lazily creates the component manager using double-checked locking.
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Rechecked under the lock so two threads that both saw null still create only one
        // manager.
        if(componentManager == null) {
          componentManager = createComponentManager();
         }
       }
     }
    return componentManager;
  }
  public boolean injected = false;

  public void inject() {
    if (!injected) {
      // Set before injecting, so later calls skip even if the injector call throws.
      injected = true;
      ((ContentSelectorActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  public Hilt_ContentSelectorActivity() {
    super();
    // Registered here so subclasses get their fields filled without calling inject themselves.
    registerContextListener();
   }

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // The activity factory from DefaultViewModelFactories is used, with the superclass factory
    // passed in as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
