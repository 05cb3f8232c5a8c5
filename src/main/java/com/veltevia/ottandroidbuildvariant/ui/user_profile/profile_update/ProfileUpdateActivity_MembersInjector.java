/*
 * Sets ProfileUpdateActivity's userRepo field. Each injectMembers call takes one UserRepo from the
 * provider and passes it to the static injectUserRepo, which does the write.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class ProfileUpdateActivity_MembersInjector implements MembersInjector<ProfileUpdateActivity> {
  private final Provider<UserRepo> userRepoProvider;

  public ProfileUpdateActivity_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(ProfileUpdateActivity instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Performs only the field write, so a caller that already holds a UserRepo can use it without
     * an injector instance. instance must be non-null.
     */
    public static void injectUserRepo(ProfileUpdateActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
