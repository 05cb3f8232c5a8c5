/*
 * Dagger factory for the ComingSoonViewModel key string; get and provide both return the value
 * from KeyModule.provide after a null check.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComingSoonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, which the constant string
    // here never does.
    return (String) Preconditions.checkNotNullFromProvides(ComingSoonViewModel_HiltModules.KeyModule.provide());
  }

  public static final class InstanceHolder {
    /**
     * The nested holder class means the shared instance is created only when the holder is first
     * used, following Java class initialisation.
     */
    public static final ComingSoonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ComingSoonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
