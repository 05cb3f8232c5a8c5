package com.veltevia.ottandroidbuildvariant.ui.search;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
    /**
     * Assigns the field directly, so SearchActivity.repo must stay non-private and is only set
     * once injection has run.
     */
    public static void injectContentRepo(SearchActivity searchActivity, ContentRepo contentRepo) {
        searchActivity.repo = contentRepo;
    }
}
