/*
 * Dagger factory that builds a fresh NetworkCallDiscoverImpl on each get(), first asking
 * endpointProvider for a DiscoverApiEndpoint; the static newInstance skips the provider and wraps
 * an endpoint the caller passes in.
 */
package com.veltevia.mirevio.view.mvp_api.call;

import com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint;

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
public final class NetworkCallDiscoverImpl_Factory implements Factory<NetworkCallDiscoverImpl> {
  // Must be set before the first get() call, since get() calls it directly.
  public Provider<DiscoverApiEndpoint> endpointProvider;

  @Override
  public NetworkCallDiscoverImpl get() {
    return newInstance(endpointProvider.get());
  }

  public static NetworkCallDiscoverImpl newInstance(DiscoverApiEndpoint endpoint) {
    return new NetworkCallDiscoverImpl(endpoint);
  }
}
