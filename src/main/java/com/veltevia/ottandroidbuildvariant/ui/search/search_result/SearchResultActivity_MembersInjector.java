/*
 * Injects the repo field of SearchResultActivity. injectMembers fetches a ContentRepo from the
 * provider each time it runs and passes it to the static injectContentRepo, which writes the field
 * directly. Whether two activities end up sharing one repo depends on how the provider is bound.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.search_result;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchResultActivity_MembersInjector implements MembersInjector<SearchResultActivity> {
  private final Provider<ContentRepo> contentRepoProvider;

  public SearchResultActivity_MembersInjector(Provider<ContentRepo> contentRepoProvider) {
    this.contentRepoProvider = contentRepoProvider;
  }

  @Override
  public void injectMembers(SearchResultActivity instance) {
    injectContentRepo(instance, contentRepoProvider.get());
  }

    public static void injectContentRepo(SearchResultActivity searchResultActivity, ContentRepo contentRepo) {
        searchResultActivity.repo = contentRepo;
    }
}
