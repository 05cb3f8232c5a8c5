/*
 * Base for AvatarActivity that hooks Hilt injection into the activity's context lifecycle. The
 * constructor adds a listener that calls inject; inject takes the component from a lazily created
 * ActivityComponentManager, casts it to AvatarActivity_GeneratedInjector and injects this instance
 * once.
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

public abstract class Hilt_AvatarActivity extends BaseActivity implements GeneratedComponentManagerHolder {
  /**
   * volatile so the first, unlocked read in componentManager sees a fully built manager.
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
   * Called only by componentManager, under the lock, at most once per instance.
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
        // Second check inside the lock keeps racing threads from building two managers.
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
      // Flag flips first, so repeated context callbacks or a failed injection never inject twice.
      injected = true;
      ((AvatarActivity_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.unsafeCast(this));
    }
  }
  public Hilt_AvatarActivity() {
    super();
    // Registration in the constructor means injection needs no call from AvatarActivity.
    registerContextListener();
   }

  @Override
  @SuppressWarnings("unchecked")
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory()
  {
    // Returns the activity factory from DefaultViewModelFactories, which is given the superclass
    // factory as its fallback.
    return DefaultViewModelFactories.getActivityFactory(this,super.getDefaultViewModelProviderFactory());
  }
}
