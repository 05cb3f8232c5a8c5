/*
 * Fills the networkCall, contentRepo and userRepo fields of ExtQuizLiveActivity from three Dagger
 * providers. injectMembers queries each provider once per call, in that order, and hands each
 * value to a public static setter that can also be called on its own, for example to place a test
 * double. These setters assign the fields directly from another class, so the fields cannot be
 * private.
 */
package com.veltevia.ottandroidbuildvariant.livevideo.view;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class ExtQuizLiveActivity_MembersInjector implements MembersInjector<ExtQuizLiveActivity> {
  private final Provider<NetworkCall> networkCallProvider;

  private final Provider<ContentRepo> contentRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public ExtQuizLiveActivity_MembersInjector(Provider<NetworkCall> networkCallProvider,
      Provider<ContentRepo> contentRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.networkCallProvider = networkCallProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(ExtQuizLiveActivity instance) {
    // Each get may yield a new or a shared instance, depending on how the binding behind the
    // provider is scoped.
    injectNetworkCall(instance, networkCallProvider.get());
    injectContentRepo(instance, contentRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectNetworkCall(ExtQuizLiveActivity instance, NetworkCall networkCall) {
    instance.networkCall = networkCall;
  }

  public static void injectContentRepo(ExtQuizLiveActivity instance, ContentRepo contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectUserRepo(ExtQuizLiveActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
