/*
 * Sets RentItemFragment's userRepo field. Each injectMembers call takes one UserRepo from the
 * provider and passes it to the static injectUserRepo, which writes the field.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class RentItemFragment_MembersInjector implements MembersInjector<RentItemFragment> {
  private final Provider<UserRepo> userRepoProvider;

  public RentItemFragment_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(RentItemFragment instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Writes only the field, so a caller holding a UserRepo can set it without this injector.
     * instance must be non-null.
     */
    public static void injectUserRepo(RentItemFragment instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
