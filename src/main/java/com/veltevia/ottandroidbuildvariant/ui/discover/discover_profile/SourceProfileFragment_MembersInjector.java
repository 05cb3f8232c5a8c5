/*
 * Dagger members injector that sets SourceProfileFragment's repo field to a DiscoverRepo from the
 * provider it holds; injectMembers simply calls the static injectRepo.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class SourceProfileFragment_MembersInjector implements MembersInjector<SourceProfileFragment> {
  private final Provider<DiscoverRepo> repoProvider;

  public SourceProfileFragment_MembersInjector(Provider<DiscoverRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(SourceProfileFragment instance) {
    // Each call fetches from the provider again, so repo sharing across fragments follows the
    // binding's scope.
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(SourceProfileFragment instance, DiscoverRepo repo) {
    // Written directly from another class, so the repo field cannot be private.
    instance.repo = repo;
  }
}
