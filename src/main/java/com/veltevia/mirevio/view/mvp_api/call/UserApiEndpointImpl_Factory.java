/*
 * Dagger factory that wraps a UserApiEndpoint, taken from endpointProvider on every get(), in a
 * new UserApiEndpointImpl; newInstance performs that wrapping for an endpoint the caller already
 * has.
 */
package com.veltevia.mirevio.view.mvp_api.call;

import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint;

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
public final class UserApiEndpointImpl_Factory implements Factory<UserApiEndpointImpl> {
  // Must be filled in before get() runs, since get() reads it directly.
  public Provider<UserApiEndpoint> endpointProvider;

  @Override
  public UserApiEndpointImpl get() {
    return newInstance(endpointProvider.get());
  }

  public static UserApiEndpointImpl newInstance(UserApiEndpoint endpoint) {
    return new UserApiEndpointImpl(endpoint);
  }
}
