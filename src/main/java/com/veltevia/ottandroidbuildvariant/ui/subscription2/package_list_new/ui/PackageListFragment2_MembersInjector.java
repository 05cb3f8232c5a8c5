/*
 * Injects two fields of a PackageListFragment2 for Dagger: injectMembers fetches a ContentRepo and
 * then a UserRepo from their providers and assigns each one through its own static method, which
 * callers may also use separately.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PackageListFragment2_MembersInjector implements MembersInjector<PackageListFragment2> {
  private final Provider<ContentRepo> contentRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public PackageListFragment2_MembersInjector(Provider<ContentRepo> contentRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.contentRepoProvider = contentRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(PackageListFragment2 instance) {
    // Each call asks the providers again; whether the same instances come back depends on how
    // those bindings are scoped, not on this class.
    injectContentRepo(instance, contentRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectContentRepo(PackageListFragment2 instance, ContentRepo contentRepo) {
    instance.contentRepo = contentRepo;
  }

  public static void injectUserRepo(PackageListFragment2 instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
