/*
 * Entry point installed in the activity component. The activity's component is cast to this
 * interface so injectSearchResultActivity can fill a SearchResultActivity's fields.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.search_result;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = SearchResultActivity.class)
@InstallIn({ActivityComponent.class})
@GeneratedEntryPoint
public interface SearchResultActivity_GeneratedInjector {
    void injectSearchResultActivity(SearchResultActivity searchResultActivity);
}
