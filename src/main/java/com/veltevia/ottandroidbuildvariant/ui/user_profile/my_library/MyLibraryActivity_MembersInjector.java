/*
 * Sets MyLibraryActivity's userRepo field. Each injectMembers call takes one UserRepo from the
 * provider and passes it to the static injectUserRepo, which writes the field.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class MyLibraryActivity_MembersInjector implements MembersInjector<MyLibraryActivity> {
  private final Provider<UserRepo> userRepoProvider;

  public MyLibraryActivity_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(MyLibraryActivity instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Writes only the field, so a caller that already holds a UserRepo can set it without building
     * this injector. instance must be non-null.
     */
    public static void injectUserRepo(MyLibraryActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
