/*
 * Hilt entry point in the activity component, which the activity's base class casts its component
 * to in order to inject it.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = ContentSelectorActivity.class)
public interface ContentSelectorActivity_GeneratedInjector {
  // Hilt_ContentSelectorActivity.inject calls this at most once per instance, guarded by its
  // injected flag.
  void inject(ContentSelectorActivity contentSelectorActivity);
}
