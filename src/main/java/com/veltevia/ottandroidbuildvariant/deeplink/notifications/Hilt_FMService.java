/*
 * Base class for FMService that hooks Hilt injection into the Firebase messaging service's
 * lifecycle. onCreate injects first, and injection reaches the component through a manager that is
 * created on first use and then kept. The injected flag makes later calls to injectIfNecessary do
 * nothing.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_FMService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  // Generated Component holder interface

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    // Injection runs before super.onCreate, so the subclass's injected fields are already set
    // while the parent's onCreate runs.
    injectIfNecessary();
    super.onCreate();
  }

  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile read skips the lock once the manager exists, and the
    // second check inside the lock stops two threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public void injectIfNecessary() {
    if (!injected) {
      injected = true;
      ((FMService_GeneratedInjector) generatedComponent()).inject((FMService) UnsafeCasts.unsafeCast(this));
    }
  }
}
