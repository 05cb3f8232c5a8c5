/*
 * Hilt entry point in the activity component whose inject method fills BrowserActivity's injected
 * fields; Hilt_BrowserActivity calls it once a context exists.
 */
package com.veltevia.ottandroidbuildvariant.ui.browser;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point used to inject {@link BrowserActivity}.
 */
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = BrowserActivity.class
)
public interface BrowserActivity_GeneratedInjector {
  void inject(BrowserActivity browserActivity);
}
