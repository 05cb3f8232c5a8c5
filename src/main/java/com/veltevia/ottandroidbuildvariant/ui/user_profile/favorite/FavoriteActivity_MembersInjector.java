/*
 * Fills FavoriteActivity's userRepo field from a Provider, requesting a fresh value from the
 * provider on each injectMembers call.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FavoriteActivity_MembersInjector implements MembersInjector<FavoriteActivity> {
  private final Provider<UserRepo> userRepoProvider;

  public FavoriteActivity_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(FavoriteActivity instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Sets the field directly and does not check for null, so userRepo must stay visible to this
     * package.
     */
    public static void injectUserRepo(FavoriteActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
