package com.veltevia.ottandroidbuildvariant.ui.discover;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class DiscoverActivity_MembersInjector implements MembersInjector<DiscoverActivity> {
  /**
   * Sets the repository directly on the activity; the field has to be visible from this package.
   */
  public static void injectRepo(DiscoverActivity instance, DiscoverRepo repo) {
    instance.repo = repo;
  }
}
