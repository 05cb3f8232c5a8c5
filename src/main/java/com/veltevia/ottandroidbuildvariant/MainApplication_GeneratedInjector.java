/*
 * Entry point installed in the singleton component. Its inject method fills MainApplication's
 * injected members and is called from Hilt_MainApplication.inject, at most once per application.
 */
package com.veltevia.ottandroidbuildvariant;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MainApplication.class
)
@GeneratedEntryPoint
public interface MainApplication_GeneratedInjector {
  void inject(MainApplication application);
}
