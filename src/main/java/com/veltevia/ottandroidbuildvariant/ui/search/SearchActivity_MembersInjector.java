/*
 * Injects the repo field of SearchActivity. injectMembers pulls a ContentRepo from the provider at
 * call time and passes it to the static injectContentRepo, which assigns the field directly. The
 * provider is asked again on every call, so whether instances share one repo depends on its
 * binding.
 */
package com.veltevia.ottandroidbuildvariant.ui.search;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ContentRepo> contentRepoProvider;

  public SearchActivity_MembersInjector(Provider<ContentRepo> contentRepoProvider) {
    this.contentRepoProvider = contentRepoProvider;
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    injectContentRepo(instance, contentRepoProvider.get());
  }

    public static void injectContentRepo(SearchActivity searchActivity, ContentRepo contentRepo) {
        searchActivity.repo = contentRepo;
    }
}
