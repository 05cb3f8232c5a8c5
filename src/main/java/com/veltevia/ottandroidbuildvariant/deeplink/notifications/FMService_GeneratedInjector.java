/*
 * Declares the Hilt entry point that the service component implements, through which an FMService
 * instance gets its injected members.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(topLevelClass = FMService.class)
public interface FMService_GeneratedInjector {
  void inject(FMService fmService);
}
