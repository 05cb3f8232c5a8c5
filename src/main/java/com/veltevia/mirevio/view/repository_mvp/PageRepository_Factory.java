/*
 * Supplies PageRepository instances for dependency injection: get() asks implProvider for an
 * ApiServiceMvpImpl and hands it to newInstance, which calls the constructor. implProvider must be
 * set before get() runs, since get() dereferences it.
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
public final class PageRepository_Factory implements Factory<PageRepository> {
  public Provider<ApiServiceMvpImpl> implProvider;

  @Override
  public PageRepository get() {
    return newInstance(implProvider.get());
  }

  public static PageRepository newInstance(ApiServiceMvpImpl impl) {
    return new PageRepository(impl);
  }
}
