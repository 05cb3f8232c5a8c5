/*
 * Dagger factory for the view.repo UserRepo, which AppModule builds from a UserApi resolved on
 * each get.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.mirevio.view.network.api.UserApi;
import com.veltevia.mirevio.view.repo.UserRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideUserRepoFactory implements Factory<UserRepo> {
  /**
   * Must be set before get, or the call throws.
   */
  public Provider<UserApi> userApiProvider;

  @Override
  public UserRepo get() {
    return provideUserRepo(userApiProvider.get());
  }

  public static UserRepo provideUserRepo(UserApi userApi) {
    // checkNotNullFromProvides rejects a null module result with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideUserRepo(userApi));
  }
}
