/*
 * Base class that injects MyDownloadActivity through a lazily created ActivityComponentManager.
 * The constructor registers a context-available listener, and androidx ComponentActivity fires it
 * during onCreate, so injected members are ready early in the activity's creation. The injected
 * flag keeps injection to at most one run per instance. getDefaultViewModelProviderFactory wraps
 * the standard factory with Hilt's activity factory so Hilt-registered view models can be created
 * here.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MyDownloadActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so that a manager assigned inside the synchronized block is seen fully built by
   * threads that read it outside the lock.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Serves as the lock for the first creation of componentManager.
   */
  public final Object componentManagerLock = new Object();

  /**
   * Set to true before the inject call, so a second context callback on the same instance does
   * nothing.
   */
  public boolean injected = false;

  public Hilt_MyDownloadActivity() {
    super();
    registerContextListener();
  }

  public final void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  @Override
  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the outer check avoids locking once the manager exists, and the
    // inner check stops two threads that both saw null from creating two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectActivity() {
    if (!injected) {
      // The flag is set before inject runs, so a call that re-enters injectActivity during
      // injection returns at once.
      injected = true;
      ((MyDownloadActivity_GeneratedInjector) generatedComponent()).inject((MyDownloadActivity) UnsafeCasts.unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Keeps the superclass factory as the fallback for view models that Hilt does not handle.
    return DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
