/*
 * Dagger factory that takes the DispatcherProvider from AppModule. The binding has no inputs, so
 * the factory keeps no state.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.mirevio.view.utils.DispatcherProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDispatchersFactory implements Factory<DispatcherProvider> {
  @Override
  public DispatcherProvider get() {
    return provideDispatchers();
  }

  public static DispatcherProvider provideDispatchers() {
    // A null result from the module throws here.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDispatchers());
  }

  /**
   * With no per-instance state, one factory instance is shared, and the holder class defers
   * creating it until first use.
   */
  public static final class InstanceHolder {
    public static final AppModule_ProvideDispatchersFactory INSTANCE = new AppModule_ProvideDispatchersFactory();
  }
}
