/*
 * Base application class that owns the singleton dependency component and injects MainApplication
 * once during startup. componentManager builds the component through its supplier, passing this
 * application as the context module, and generatedComponent hands that component out. inject casts
 * the component to MainApplication_GeneratedInjector and injects this instance; the injected flag
 * makes any later call do nothing. onCreate calls inject before Application.onCreate, so a
 * subclass that calls super.onCreate first sees its injected members.
 */
package com.veltevia.ottandroidbuildvariant;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

abstract class Hilt_MainApplication extends Application implements GeneratedComponentManagerHolder {
  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(new ComponentSupplier() {
        @Override
        public Object get() {
          return DaggerMainApplication_HiltComponents_SingletonC.builder()
              .applicationContextModule(new ApplicationContextModule(Hilt_MainApplication.this)).build();
        }
      });

  public Hilt_MainApplication() {
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((MainApplication_GeneratedInjector) generatedComponent()).inject(UnsafeCasts.<MainApplication>unsafeCast(this));
    }
  }

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
