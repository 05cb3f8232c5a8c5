/*
 * Dagger factory that builds a fresh DiscoverRepoImpl on every get(), backed by the
 * NetworkCallDiscover that discoverProvider returns at that moment; newInstance does the same for
 * a caller-supplied NetworkCallDiscover.
 */
package com.veltevia.mirevio.view.mvp_api.repo;

import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover;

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
public final class DiscoverRepoImpl_Factory implements Factory<DiscoverRepoImpl> {
  // Has to be set before get() is called, since get() reads it directly.
  public Provider<NetworkCallDiscover> discoverProvider;

  @Override
  public DiscoverRepoImpl get() {
    return newInstance(discoverProvider.get());
  }

  public static DiscoverRepoImpl newInstance(NetworkCallDiscover discover) {
    return new DiscoverRepoImpl(discover);
  }
}
