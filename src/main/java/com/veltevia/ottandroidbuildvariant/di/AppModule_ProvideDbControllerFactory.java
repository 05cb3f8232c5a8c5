/*
 * Dagger factory that takes a DbController from AppModule. It needs no dependencies, so it has no
 * fields.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDbControllerFactory implements Factory<DbController> {
  @Override
  public DbController get() {
    return provideDbController();
  }

  public static DbController provideDbController() {
    // A null return from the module fails here with a NullPointerException instead of reaching the
    // injection site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideDbController());
  }

  /**
   * Because the factory holds no state, one shared instance serves every caller, and the nested
   * holder class delays creating it until the holder is first accessed.
   */
  public static final class InstanceHolder {
    public static final AppModule_ProvideDbControllerFactory INSTANCE = new AppModule_ProvideDbControllerFactory();
  }
}
