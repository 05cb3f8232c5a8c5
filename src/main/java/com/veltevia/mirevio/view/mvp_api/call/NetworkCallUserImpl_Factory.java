/*
 * Dagger factory that creates a new NetworkCallUserImpl per get() call, passing in a
 * UserApiEndpoint fetched from endpointProvider; newInstance builds the same object from an
 * endpoint supplied directly.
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
public final class NetworkCallUserImpl_Factory implements Factory<NetworkCallUserImpl> {
  // Has to be assigned before get() is called, because get() reads it directly.
  public Provider<UserApiEndpoint> endpointProvider;

  @Override
  public NetworkCallUserImpl get() {
    return newInstance(endpointProvider.get());
  }

  public static NetworkCallUserImpl newInstance(UserApiEndpoint endpoint) {
    return new NetworkCallUserImpl(endpoint);
  }
}
