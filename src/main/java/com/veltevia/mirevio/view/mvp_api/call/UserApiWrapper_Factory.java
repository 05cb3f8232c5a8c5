/*
 * Dagger factory that builds a new UserApiWrapper around the concrete UserApiEndpointImpl on each
 * get(), taking that impl from implProvider; newInstance accepts the impl directly.
 */
package com.veltevia.mirevio.view.mvp_api.call;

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
public final class UserApiWrapper_Factory implements Factory<UserApiWrapper> {
  // Needs a value before get() is called, because get() reads it directly.
  public Provider<UserApiEndpointImpl> implProvider;

  @Override
  public UserApiWrapper get() {
    return newInstance(implProvider.get());
  }

  public static UserApiWrapper newInstance(UserApiEndpointImpl impl) {
    return new UserApiWrapper(impl);
  }
}
