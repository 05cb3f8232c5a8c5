/*
 * Sets WatchHistoryFragment's userRepo field. Each injectMembers call takes one UserRepo from the
 * provider and passes it to the static injectUserRepo, which performs the write.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history;

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class WatchHistoryFragment_MembersInjector implements MembersInjector<WatchHistoryFragment> {
  private final Provider<UserRepo> userRepoProvider;

  public WatchHistoryFragment_MembersInjector(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(WatchHistoryFragment instance) {
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Performs only the field write, so a caller that already has a UserRepo can set it without
     * building this injector. instance must be non-null.
     */
    public static void injectUserRepo(WatchHistoryFragment instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
