/*
 * Creates ApiServiceMvpImpl objects for dependency injection: get() takes an ApiServiceMvp from
 * mvpProvider and passes it to newInstance, which calls the constructor. mvpProvider must be
 * assigned before get() runs, because get() dereferences it.
 */
package com.veltevia.mirevio.view.repository_mvp;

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
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ApiServiceMvpImpl_Factory implements Factory<ApiServiceMvpImpl> {
  public Provider<ApiServiceMvp> mvpProvider;

  @Override
  public ApiServiceMvpImpl get() {
    return newInstance(mvpProvider.get());
  }

  public static ApiServiceMvpImpl newInstance(ApiServiceMvp mvp) {
    return new ApiServiceMvpImpl(mvp);
  }
}
