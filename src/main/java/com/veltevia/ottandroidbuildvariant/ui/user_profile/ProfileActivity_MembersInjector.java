/*
 * Assigns ProfileActivity's userRepo from a Provider, taking a new value from the provider each
 * time injectMembers runs.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<UserRepo> userRepoProvider;

  public ProfileActivity_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Direct field assignment, so userRepo must be accessible from this package.
     */
    public static void injectUserRepo(ProfileActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
