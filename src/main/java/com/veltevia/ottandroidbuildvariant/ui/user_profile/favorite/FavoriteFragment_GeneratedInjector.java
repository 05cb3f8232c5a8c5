/*
 * Entry point installed in FragmentComponent; Hilt_FavoriteFragment casts its component to this
 * interface to inject a FavoriteFragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
        topLevelClass = FavoriteFragment.class
)
@GeneratedEntryPoint
@InstallIn({FragmentComponent.class})
public interface FavoriteFragment_GeneratedInjector {
    // Reached only through injectIfNeeded, once per fragment.
    void injectFavoriteFragment(FavoriteFragment fragment);
}
