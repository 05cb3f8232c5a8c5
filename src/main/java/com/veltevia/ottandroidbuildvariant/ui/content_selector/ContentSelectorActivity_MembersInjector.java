/*
 * Dagger members injector that sets the activity's repo field to a ContentRepo from the provider
 * it was built with; injectMembers only forwards to the static injectRepo.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ContentSelectorActivity_MembersInjector implements MembersInjector<ContentSelectorActivity> {
  private final Provider<ContentRepo> repoProvider;

  public ContentSelectorActivity_MembersInjector(Provider<ContentRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(ContentSelectorActivity instance) {
    // Each call asks the provider again, so whether activities share one ContentRepo depends on
    // how it is bound.
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(ContentSelectorActivity instance, ContentRepo repo) {
    // The field is assigned directly from this class, so repo cannot be private in
    // ContentSelectorActivity.
    instance.repo = repo;
  }
}
