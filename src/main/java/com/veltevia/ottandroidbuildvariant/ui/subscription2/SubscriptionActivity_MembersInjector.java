/*
 * Fills the contentRepo field of a SubscriptionActivity for Dagger: injectMembers asks
 * contentRepoProvider for a ContentRepo on each call and writes it through injectContentRepo,
 * which callers can also use on its own.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SubscriptionActivity_MembersInjector implements MembersInjector<SubscriptionActivity> {
  private final Provider<ContentRepo> contentRepoProvider;

  public SubscriptionActivity_MembersInjector(Provider<ContentRepo> contentRepoProvider) {
    this.contentRepoProvider = contentRepoProvider;
  }

  @Override
  public void injectMembers(SubscriptionActivity instance) {
    injectContentRepo(instance, contentRepoProvider.get());
  }

  public static void injectContentRepo(SubscriptionActivity instance, ContentRepo contentRepo) {
    // Writes the field directly, so the field must stay visible to this package; whatever value
    // arrives, null included, is stored as is.
    instance.contentRepo = contentRepo;
  }
}
