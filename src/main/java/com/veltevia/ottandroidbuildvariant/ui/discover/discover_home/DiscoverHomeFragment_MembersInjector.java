/*
 * Dagger members injector that sets DiscoverHomeFragment's repo field to a DiscoverRepo from the
 * provider given at construction; injectMembers forwards to the static injectRepo.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverHomeFragment_MembersInjector implements MembersInjector<DiscoverHomeFragment> {
  private final Provider<DiscoverRepo> repoProvider;

  public DiscoverHomeFragment_MembersInjector(Provider<DiscoverRepo> repoProvider) {
    this.repoProvider = repoProvider;
  }

  @Override
  public void injectMembers(DiscoverHomeFragment instance) {
    // The provider is asked on each call, so whether fragments share a repo depends on its
    // binding.
    injectRepo(instance, repoProvider.get());
  }

  public static void injectRepo(DiscoverHomeFragment instance, DiscoverRepo repo) {
    // Direct assignment from this class means repo cannot be private in the fragment.
    instance.repo = repo;
  }
}
