/*
 * Base for BrowserActivity that carries out its Hilt injection. The constructor registers a
 * context-available listener, and when that listener fires, the activity component is fetched from
 * a lazily created ActivityComponentManager and used to inject the activity once.
 * generatedComponent uses the same manager, and the default ViewModel factory is wrapped so Hilt
 * can supply view models.
 */
package com.veltevia.ottandroidbuildvariant.ui.browser;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Base activity that injects {@link BrowserActivity} through Hilt once a context is available.
 */
public abstract class Hilt_BrowserActivity extends BaseActivity implements
    GeneratedComponentManagerHolder {
  /**
   * Volatile so the double-checked creation in componentManager() gives other threads a fully
   * built manager.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object lock = new Object();

  /**
   * Guards injectOnContextAvailable so repeated context callbacks inject only once.
   */
  public boolean injected = false;

  public Hilt_BrowserActivity() {
    super();
    // Registered in the constructor so the listener is already in place when the activity first
    // gets its context.
    setupContextListener();
  }

  public final void setupContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        injectOnContextAvailable();
      }
    });
  }

  public final ActivityComponentManager componentManager() {
    // Checked again inside the lock so two threads that both saw null do not each create a
    // manager.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  public void injectOnContextAvailable() {
    if (!injected) {
      // Set before injecting, so a second callback skips the injection even if the first is still
      // running.
      injected = true;
      ((BrowserActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<BrowserActivity>unsafeCast(this));
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt can create view models and hand the rest to the default
    // factory.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
