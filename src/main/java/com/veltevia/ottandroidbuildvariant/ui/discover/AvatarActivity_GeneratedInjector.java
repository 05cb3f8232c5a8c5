/*
 * Hilt entry point in ActivityComponent through which Hilt_AvatarActivity asks the activity
 * component to inject an AvatarActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
@OriginatingElement(topLevelClass = AvatarActivity.class)
public interface AvatarActivity_GeneratedInjector {
  // Reached only through Hilt_AvatarActivity.inject, which runs it once per instance.
  void inject(AvatarActivity avatarActivity);
}
