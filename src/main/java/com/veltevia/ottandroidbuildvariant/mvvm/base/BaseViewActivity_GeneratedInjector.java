/*
 * Hilt entry point installed in the activity component; casting that component to this interface
 * gives the inject call that fills a BaseViewActivity.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.base;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = BaseViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface BaseViewActivity_GeneratedInjector {
  void inject(BaseViewActivity baseViewActivity);
}
