package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverHomeFragment_MembersInjector implements MembersInjector<DiscoverHomeFragment> {
  /**
   * Writes the repository into the fragment's field; the field must not be private.
   */
  public static void injectRepo(DiscoverHomeFragment instance, DiscoverRepo repo) {
    instance.repo = repo;
  }
}
