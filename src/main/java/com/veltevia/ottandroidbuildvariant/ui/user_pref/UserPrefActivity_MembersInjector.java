/*
 * Sets the contentRepo and userRepo fields of UserPrefActivity from two Providers, fetching a
 * value from each provider on every injectMembers call.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref;

import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class UserPrefActivity_MembersInjector implements MembersInjector<UserPrefActivity> {
  private final Provider<ContentRepo> contentRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public UserPrefActivity_MembersInjector(Provider<ContentRepo> contentRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.contentRepoProvider = contentRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public void injectMembers(UserPrefActivity instance) {
    // contentRepo is fetched and assigned before userRepo, so if the first provider throws,
    // userRepo is left unset.
    injectContentRepo(instance, contentRepoProvider.get());
    injectUserRepo(instance, userRepoProvider.get());
  }


    /**
     * Plain field write with no null check; a null from the caller is stored as is.
     */
    public static void injectContentRepo(UserPrefActivity instance, ContentRepo contentRepo) {
        instance.contentRepo = contentRepo;
    }

    /**
     * Writes the field directly, so userRepo must remain visible to this package.
     */
    public static void injectUserRepo(UserPrefActivity instance, UserRepo userRepo) {
        instance.userRepo = userRepo;
    }
}
