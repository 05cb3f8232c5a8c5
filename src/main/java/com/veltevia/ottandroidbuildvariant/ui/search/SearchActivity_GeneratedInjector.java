/*
 * Entry point in the activity component. The component is cast to it so that injectSearchActivity
 * can fill a SearchActivity's fields.
 */
package com.veltevia.ottandroidbuildvariant.ui.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SearchActivity_GeneratedInjector {
    void injectSearchActivity(SearchActivity searchActivity);
}
