/*
 * Assigns the pageRepository and contentDetailsRepository fields of an existing NetworkCallImpl.
 * The constructor stores one provider for each field. injectMembers reads both providers in that
 * order and passes the values to the static setters. NetworkCallImpl_Factory also calls those
 * setters directly after constructing an instance, so both paths write the fields the same way.
 */
package com.veltevia.ottandroidbuildvariant.network;

import com.veltevia.mirevio.view.repository_mvp.ContentDetailsRepository;
import com.veltevia.mirevio.view.repository_mvp.PageRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkCallImpl_MembersInjector implements MembersInjector<NetworkCallImpl> {
  private final Provider<PageRepository> pageRepositoryProvider;

  private final Provider<ContentDetailsRepository> contentDetailsRepositoryProvider;

  public NetworkCallImpl_MembersInjector(Provider<PageRepository> pageRepositoryProvider,
      Provider<ContentDetailsRepository> contentDetailsRepositoryProvider) {
    this.pageRepositoryProvider = pageRepositoryProvider;
    this.contentDetailsRepositoryProvider = contentDetailsRepositoryProvider;
  }

  @Override
  public void injectMembers(NetworkCallImpl instance) {
    // Each injectMembers call asks both providers again, so injecting one object twice overwrites
    // both fields with whatever the providers return at that moment.
    injectPageRepository(instance, pageRepositoryProvider.get());
    injectContentDetailsRepository(instance, contentDetailsRepositoryProvider.get());
  }

  public static void injectPageRepository(NetworkCallImpl instance,
      PageRepository pageRepository) {
    // Stores the argument as given, with no null check, replacing any earlier value.
    instance.pageRepository = pageRepository;
  }

  public static void injectContentDetailsRepository(NetworkCallImpl instance,
      ContentDetailsRepository contentDetailsRepository) {
    // Stores the argument as given, with no null check, and overwrites any earlier value.
    instance.contentDetailsRepository = contentDetailsRepository;
  }
}
