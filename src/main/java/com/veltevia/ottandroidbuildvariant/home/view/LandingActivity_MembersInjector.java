package com.veltevia.ottandroidbuildvariant.home.view;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.ottandroidbuildvariant.network.NetworkCall;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

/**
 * Static helpers that set LandingActivity's injected fields directly, so those fields must not be
 * private.
 */
@QualifierMetadata
@DaggerGenerated
public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {
  public static void injectContentRepo(LandingActivity instance, ContentRepo contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectNetworkCall(LandingActivity instance, NetworkCall networkCall) {
    instance.networkCall = networkCall;
  }
}
