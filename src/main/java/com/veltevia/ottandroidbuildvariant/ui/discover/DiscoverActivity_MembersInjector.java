/*
 * Dagger members injector that sets DiscoverActivity's repo field to a DiscoverRepo from the
 * provider it was constructed with; injectMembers delegates to the static injectRepo.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverActivity_MembersInjector implements MembersInjector<DiscoverActivity> {
  private final Provider<DiscoverRepo> repoProvider;

  public DiscoverActivity_MembersInjector(Provider<DiscoverRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(DiscoverActivity instance) {
    // The provider is queried on every call, so sharing of the repo follows its binding.
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(DiscoverActivity instance, DiscoverRepo repo) {
    // The field is written from outside its class, so it must stay package-visible or wider.
    instance.repo = repo;
  }
}
