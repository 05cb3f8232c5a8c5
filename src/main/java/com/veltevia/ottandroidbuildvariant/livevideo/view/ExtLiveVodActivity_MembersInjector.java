/*
 * Fills the networkCall, contentRepo and userRepo fields of ExtLiveVodActivity from three Dagger
 * providers. injectMembers asks each provider once per call, in that order, and stores each value
 * through a public static setter that other code can also call with a value of its own. Because
 * these setters live in another class and write the fields directly, the fields must stay visible
 * within the package rather than private.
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
public final class ExtLiveVodActivity_MembersInjector implements MembersInjector<ExtLiveVodActivity> {
  private final Provider<NetworkCall> networkCallProvider;

  private final Provider<ContentRepo> contentRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public ExtLiveVodActivity_MembersInjector(Provider<NetworkCall> networkCallProvider,
      Provider<ContentRepo> contentRepoProvider, Provider<UserRepo> userRepoProvider) {
    this.networkCallProvider = networkCallProvider;
    this.contentRepoProvider = contentRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(ExtLiveVodActivity instance) {
    // Whether each get returns a fresh or a shared instance depends on the scope of the binding
    // behind the provider, which this class does not see.
    injectNetworkCall(instance, networkCallProvider.get());
    injectContentRepo(instance, contentRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectNetworkCall(ExtLiveVodActivity instance, NetworkCall networkCall) {
    instance.networkCall = networkCall;
  }

  public static void injectContentRepo(ExtLiveVodActivity instance, ContentRepo contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectUserRepo(ExtLiveVodActivity instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
