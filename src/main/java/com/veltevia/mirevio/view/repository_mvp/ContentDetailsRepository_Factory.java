/*
 * Supplies ContentDetailsRepository instances for dependency injection: get() obtains an
 * ApiServiceMvpImpl from implProvider and passes it to newInstance, which calls the constructor
 * directly. Whether each repository gets a new or a shared service depends only on what
 * implProvider returns.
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
public final class ContentDetailsRepository_Factory implements Factory<ContentDetailsRepository> {
  public Provider<ApiServiceMvpImpl> implProvider;

  @Override
  public ContentDetailsRepository get() {
    return newInstance(implProvider.get());
  }

  public static ContentDetailsRepository newInstance(ApiServiceMvpImpl impl) {
    return new ContentDetailsRepository(impl);
  }
}
