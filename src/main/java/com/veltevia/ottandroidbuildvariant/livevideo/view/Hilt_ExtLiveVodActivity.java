/*
 * Base class that ExtLiveVodActivity extends so that its fields are injected as soon as a Context
 * is available. The constructor registers a listener that calls injectActivity, and the injected
 * flag turns repeat calls into no-ops. componentManager builds the activity component manager
 * lazily, using double-checked locking on componentLock over the volatile field, so concurrent
 * first calls end with one manager. getDefaultViewModelProviderFactory wraps the parent's factory
 * in Hilt's activity factory so that view models can be injected.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_ExtLiveVodActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public Hilt_ExtLiveVodActivity() {
    super();
    registerContextListener();
  }

  @Override()
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentLock) {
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

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void registerContextListener() {
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override()
      public void onContextAvailable(Context context) {
        injectActivity();
      }
    });
  }

  public void injectActivity() {
    // The flag is set before injecting, so a second context callback cannot inject the fields
    // again.
    if (!injected) {
      injected = true;
      ExtLiveVodActivity_GeneratedInjector generatedInjector = ((ExtLiveVodActivity_GeneratedInjector) generatedComponent());
      ExtLiveVodActivity ExtLiveVodActivity = UnsafeCasts.unsafeCast(this);
      generatedInjector.inject(ExtLiveVodActivity);
    }
  }
}
