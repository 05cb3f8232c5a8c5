package com.veltevia.ottandroidbuildvariant;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn
@OriginatingElement
@GeneratedEntryPoint
public interface MainApplication_GeneratedInjector {
  void inject(MainApplication application);
}
