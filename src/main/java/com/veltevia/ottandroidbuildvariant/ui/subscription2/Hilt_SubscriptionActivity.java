package com.veltevia.ottandroidbuildvariant.ui.subscription2;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import com.veltevia.ottandroidbuildvariant.base.view.BaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/** Generated Hilt Base Class **/
public abstract class Hilt_SubscriptionActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * Creates a new component manager for this activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  /**
   * The member injection method; injects the dependencies into this activity only once.
   */
  public void inject() {
    // Guard keeps injection to once even if the context listener runs again.
    if (!injected) {
      injected = true;
      ((SubscriptionActivity_GeneratedInjector)this.generatedComponent()).injectSubscriptionActivity(UnsafeCasts.<SubscriptionActivity>unsafeCast(this));
    }
  }

  /**
   * Lazy Component Manager
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Lazy Component Manager Lock
   */
  public final Object componentManagerLock = new Object();

  /**
   * Returns the generated component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ActivityComponentManager componentManager() {
    // Double-checked locking: the volatile field makes the unlocked read see a fully built
    // manager, and the second check under the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so view models are created through the Hilt activity factory.
    return DefaultViewModelFactories.getActivityFactory(
          this,
          super.getDefaultViewModelProviderFactory());
  }

  public boolean injected = false;

  public Hilt_SubscriptionActivity() {
    super();
    _initHiltInternal();
  }

  /**
   * Injects the dependencies once a context is available.
   */
  private void _initHiltInternal() {
    // Injection waits until a context is available, so fields are not set during construction and
    // must not be read before then.
    addOnContextAvailableListener(new OnContextAvailableListener() {
      @Override
      public void onContextAvailable(Context context) {
        inject();
      }
    });
  }
}
