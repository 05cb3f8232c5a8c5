/*
 * Supplies dependency injection for the no-internet screen. The constructor registers a listener
 * that injects the activity once its context is available. Injection goes through an
 * ActivityComponentManager that generatedComponent and componentManager share; it is created on
 * first use, at most once, under componentManagerLock. The injected flag stops a second injection.
 * The default ViewModel factory is wrapped by DefaultViewModelFactories so that view models can be
 * supplied from the activity component.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.no_internet;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_NoInternetActivity extends BaseNetworkCheckActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the unlocked null check in componentManager sees a manager that another thread has
   * already written.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public Hilt_NoInternetActivity() {
    super();
    // Registering here, before onCreate runs, means injection happens as the context becomes
    // available, before code after super.onCreate reads injected fields.
    addContextListener();
  }

  private void addContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        Hilt_NoInternetActivity.this.inject();
      }
    });
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (this.componentManager == null) {
      synchronized (this.componentManagerLock) {
        // Checked again inside the lock because two threads can both see null outside it; only the
        // first one creates the manager.
        if (this.componentManager == null) {
          this.componentManager = createComponentManager();
        }
      }
    }
    return this.componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void inject() {
    if (!this.injected) {
      // Set before the injector call, so any later call to inject returns at once instead of
      // injecting the fields a second time.
      this.injected = true;
      ((NoInternetActivity_GeneratedInjector) generatedComponent()).injectNoInternetActivity(UnsafeCasts.<NoInternetActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
