/*
 * Sets the userRepo field of TestThemeFragment from a Provider, pulling a new value from the
 * provider on each injectMembers call.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class TestThemeFragment_MembersInjector implements MembersInjector<TestThemeFragment> {
  private final Provider<UserRepo> userRepoProvider;

  public TestThemeFragment_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(TestThemeFragment instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Writes the field directly, so userRepo must stay reachable from this package; the static
     * form lets callers pass a value without a provider.
     */
    public static void injectUserRepo(TestThemeFragment instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
