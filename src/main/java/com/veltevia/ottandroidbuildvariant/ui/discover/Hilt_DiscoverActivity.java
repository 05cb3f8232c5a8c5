/*
 * Base for DiscoverActivity that injects it via Hilt when a context becomes available. The
 * constructor registers the listener, the listener calls inject, and inject resolves the activity
 * component through a lazily created ActivityComponentManager, then casts it to the entry point to
 * set fields once.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_DiscoverActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so a thread skipping the lock still sees the manager fully constructed.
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

  /**
   * Invoked only from componentManager, inside the lock, so at most one manager exists per
   * instance.
   */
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
        // Checked again under the lock because another thread may have built the manager
        // meanwhile.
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
      // Marked before the injector runs, so the method is a no-op on every later call, even after
      // an exception.
      injected = true;
      ((DiscoverActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  public Hilt_DiscoverActivity() {
    super();
    // Putting registration in the constructor ties injection to the context callback rather than
    // to subclass code.
    registerContextListener();
   }

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Returns the activity factory from DefaultViewModelFactories, delegating to the superclass
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
