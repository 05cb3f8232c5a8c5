/*
 * Creates NetworkCallImpl through its no-argument constructor, then fills its two repository
 * fields with NetworkCallImpl_MembersInjector's static setters: the page repository first, then
 * the content details repository. Each get call builds a new instance and reads each provider
 * once.
 */
package com.veltevia.ottandroidbuildvariant.network;

import com.veltevia.mirevio.view.repository_mvp.ContentDetailsRepository;
import com.veltevia.mirevio.view.repository_mvp.PageRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkCallImpl_Factory implements Factory<NetworkCallImpl> {
  public Provider<PageRepository> pageRepositoryProvider;

  public Provider<ContentDetailsRepository> contentDetailsRepositoryProvider;

  @Override
  public NetworkCallImpl get() {
    // Both repository fields are set only by the two calls below, after the constructor has
    // returned.
    NetworkCallImpl instance = newInstance();
    NetworkCallImpl_MembersInjector.injectPageRepository(instance, pageRepositoryProvider.get());
    NetworkCallImpl_MembersInjector.injectContentDetailsRepository(instance, contentDetailsRepositoryProvider.get());
    return instance;
  }

  public static NetworkCallImpl newInstance() {
    return new NetworkCallImpl();
  }
}
