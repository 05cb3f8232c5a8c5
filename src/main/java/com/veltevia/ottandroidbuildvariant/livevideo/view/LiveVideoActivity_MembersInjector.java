/*
 * Fills the networkCall and contentRepo fields of LiveVideoActivity from two Dagger providers.
 * injectMembers reads each provider once per call, network call first, and stores each value
 * through a public static setter that other code may also call directly. The setters assign the
 * fields from another class, so those fields cannot be private.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class LiveVideoActivity_MembersInjector implements MembersInjector<LiveVideoActivity> {
  private final Provider<NetworkCall> networkCallProvider;

  private final Provider<ContentRepo> contentRepoProvider;

  public LiveVideoActivity_MembersInjector(Provider<NetworkCall> networkCallProvider,
      Provider<ContentRepo> contentRepoProvider) {
    this.networkCallProvider = networkCallProvider;
    this.contentRepoProvider = contentRepoProvider;
  }

  @Override
  public void injectMembers(LiveVideoActivity instance) {
    // Depending on how each binding is scoped, these calls return a new instance or a shared one.
    injectNetworkCall(instance, networkCallProvider.get());
    injectContentRepo(instance, contentRepoProvider.get());
  }

  public static void injectNetworkCall(LiveVideoActivity instance, NetworkCall networkCall) {
    instance.networkCall = networkCall;
  }

  public static void injectContentRepo(LiveVideoActivity instance, ContentRepo contentRepo) {
    instance.contentRepo = contentRepo;
  }
}
