/*
 * Entry point in ActivityComponent; Hilt_FavoriteActivity casts its component to this interface to
 * inject a FavoriteActivity.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FavoriteActivity.class
)
@GeneratedEntryPoint
@InstallIn({ActivityComponent.class})
public interface FavoriteActivity_GeneratedInjector {
    // Called only from injectActivity, at most once per activity.
    void injectFavoriteActivity(FavoriteActivity activity);
}
