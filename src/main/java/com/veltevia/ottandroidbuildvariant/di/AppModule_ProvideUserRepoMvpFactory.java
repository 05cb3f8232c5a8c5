/*
 * Dagger factory for the mvp_api UserRepo, a separate type from the view.repo UserRepo.
 * AppModule's provideMvpUserRepo builds it from a NetworkCallUser.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser;
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserRepoMvpFactory implements Factory<UserRepo> {
  /**
   * Must be assigned before get is called. Each get resolves it again.
   */
  public Provider<NetworkCallUser> networkCallUserProvider;

  @Override
  public UserRepo get() {
    return provideUserRepoMvp(networkCallUserProvider.get());
  }

  public static UserRepo provideUserRepoMvp(NetworkCallUser networkCallUser) {
    // Throws a NullPointerException when the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMvpUserRepo(networkCallUser));
  }
}
