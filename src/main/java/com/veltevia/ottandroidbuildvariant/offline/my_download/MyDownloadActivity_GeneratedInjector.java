/*
 * Declares an entry point, installed in the ActivityComponent, whose inject method
 * Hilt_MyDownloadActivity calls with the activity itself to fill the activity's injected members.
 */
package com.veltevia.ottandroidbuildvariant.offline.my_download;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = MyDownloadActivity.class
)
@GeneratedEntryPoint
public interface MyDownloadActivity_GeneratedInjector {
  void inject(MyDownloadActivity myDownloadActivity);
}
