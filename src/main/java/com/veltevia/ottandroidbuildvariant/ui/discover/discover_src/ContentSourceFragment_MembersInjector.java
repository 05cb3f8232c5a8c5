/*
 * Supplies ContentSourceFragment with its DiscoverRepo. injectMembers takes one instance from the
 * provider on each call and passes it to the static setter, which writes the fragment's repo field
 * directly.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_src;

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ContentSourceFragment_MembersInjector implements MembersInjector<ContentSourceFragment> {
  /**
   * Asked again on every injectMembers call, so whether fragments share one repository depends on
   * how the binding is scoped.
   */
  private final Provider<DiscoverRepo> discoverRepoProvider;

  public ContentSourceFragment_MembersInjector(Provider<DiscoverRepo> discoverRepoProvider) {
    this.discoverRepoProvider = discoverRepoProvider;
  }

  @Override
  public void injectMembers(ContentSourceFragment instance) {
    injectDiscoverRepo(instance, discoverRepoProvider.get());
  }

  public static void injectDiscoverRepo(ContentSourceFragment instance,
      DiscoverRepo discoverRepo) {
    // Direct field write, so repo must stay visible to this package and holds no value until
    // injection has run.
    instance.repo = discoverRepo;
  }
}
