/*
 * Dagger members injector that assigns a ContentRepo and a NetworkCall from their providers to a
 * LandingActivity's fields.
 */
package com.veltevia.ottandroidbuildvariant.home.view;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  private final Provider<ContentRepo> contentRepoProvider;

  private final Provider<NetworkCall> networkCallProvider;

  public LandingActivity_MembersInjector(Provider<ContentRepo> contentRepoProvider,
      Provider<NetworkCall> networkCallProvider) {
    this.contentRepoProvider = contentRepoProvider;
    this.networkCallProvider = networkCallProvider;
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Each injection asks both providers again, so whether instances are shared depends on the
    // providers' scope; the repository is set first.
    injectContentRepo(instance, contentRepoProvider.get());
    injectNetworkCall(instance, networkCallProvider.get());
  }

  /**
   * Static, so callers can set one field directly without a full injector.
   */
  public static void injectContentRepo(LandingActivity instance, ContentRepo contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectNetworkCall(LandingActivity instance, NetworkCall networkCall) {
    instance.networkCall = networkCall;
  }
}
