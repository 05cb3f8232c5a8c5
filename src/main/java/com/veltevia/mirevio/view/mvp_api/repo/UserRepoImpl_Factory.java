/*
 * Dagger factory that creates a new UserRepoImpl per get() call over the NetworkCallUser obtained
 * from userProvider; newInstance builds one from a NetworkCallUser given directly.
 */
package com.veltevia.mirevio.view.mvp_api.repo;

import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserRepoImpl_Factory implements Factory<UserRepoImpl> {
  // Must hold a value before get() runs, because get() reads it directly.
  public Provider<NetworkCallUser> userProvider;

  @Override
  public UserRepoImpl get() {
    return newInstance(userProvider.get());
  }

  public static UserRepoImpl newInstance(NetworkCallUser user) {
    return new UserRepoImpl(user);
  }
}
