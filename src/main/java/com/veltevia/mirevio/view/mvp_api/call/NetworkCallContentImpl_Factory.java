/*
 * Dagger factory that builds a new NetworkCallContentImpl around a ContentApiEndpoint on every
 * get(), taking the endpoint from endpointProvider each time; newInstance does the same
 * construction for a caller that already holds an endpoint.
 */
package com.veltevia.mirevio.view.mvp_api.call;

import com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint;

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
public final class NetworkCallContentImpl_Factory implements Factory<NetworkCallContentImpl> {
  // Must be assigned before get() runs, because get() reads it directly.
  public Provider<ContentApiEndpoint> endpointProvider;

  @Override
  public NetworkCallContentImpl get() {
    return newInstance(endpointProvider.get());
  }

  public static NetworkCallContentImpl newInstance(ContentApiEndpoint endpoint) {
    return new NetworkCallContentImpl(endpoint);
  }
}
