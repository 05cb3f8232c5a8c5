/*
 * Dagger factory whose get always calls the public constructor, so each injection opens new
 * databases rather than returning DbController.instance. InstanceHolder keeps one stateless
 * factory.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.data;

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
public final class DbController_Factory implements Factory<DbController> {
  public static final class InstanceHolder {
    public static final DbController_Factory instance = new DbController_Factory();
  }

  @Override
  public DbController get() {
    return newInstance();
  }

  public static DbController newInstance() {
    return new DbController();
  }
}
