/*
 * Dagger factory for NetworkCallUserImplFree, which takes no dependencies, so get() and
 * newInstance both just call its no-argument constructor and return a new object each time.
 */
package com.veltevia.mirevio.view.mvp_api.call;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NetworkCallUserImplFree_Factory implements Factory<NetworkCallUserImplFree> {
  @Override
  public NetworkCallUserImplFree get() {
    return newInstance();
  }

  public static NetworkCallUserImplFree newInstance() {
    return new NetworkCallUserImplFree();
  }

  // Holds one shared factory, created when this nested class is first used; the factory keeps no
  // state of its own.
  public static final class InstanceHolder {
    public static final NetworkCallUserImplFree_Factory INSTANCE = new NetworkCallUserImplFree_Factory();
  }
}
