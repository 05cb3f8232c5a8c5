/*
 * Dagger factory for the mvp_api DiscoverRepo. AppModule's provideMvpDiscoverRepo builds it from a
 * NetworkCallDiscover taken from the provider on each get.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover;
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideDiscoverRepoFactory implements Factory<DiscoverRepo> {
  /**
   * Must be set before get runs, or get throws a NullPointerException.
   */
  public Provider<NetworkCallDiscover> networkCallDiscoverProvider;

  @Override
  public DiscoverRepo get() {
    return provideDiscoverRepo(networkCallDiscoverProvider.get());
  }

  public static DiscoverRepo provideDiscoverRepo(NetworkCallDiscover networkCallDiscover) {
    // checkNotNullFromProvides turns a null module result into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMvpDiscoverRepo(networkCallDiscover));
  }
}
