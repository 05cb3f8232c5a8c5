package com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class SourceProfileFragment_MembersInjector implements MembersInjector<SourceProfileFragment> {
  /**
   * Assigns the repository directly; the fragment field must be visible from this package.
   */
  public static void injectRepo(SourceProfileFragment instance, DiscoverRepo repo) {
    instance.repo = repo;
  }
}
