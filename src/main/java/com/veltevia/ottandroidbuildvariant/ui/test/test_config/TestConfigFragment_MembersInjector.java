/*
 * Dagger-generated members injector that holds a provider of UserRepo and, on each injectMembers
 * call, fetches one instance from the provider and assigns it to the fragment's userRepo field.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_config;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class TestConfigFragment_MembersInjector implements MembersInjector<TestConfigFragment> {
  private final Provider<UserRepo> userRepoProvider;

  public TestConfigFragment_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(TestConfigFragment instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }

  public static void injectUserRepo(TestConfigFragment instance, UserRepo userRepo) {
    instance.userRepo = userRepo;
  }
}
