/*
 * Dagger factory for the ContentRepo in the view.repo package, built by AppModule from an
 * ApiServiceSaas taken from the provider on each get.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.mirevio.view.network.ApiServiceSaas;
import com.veltevia.mirevio.view.repo.ContentRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContentRepoFactory implements Factory<ContentRepo> {
  /**
   * Must be set before get. A null provider makes get throw.
   */
  public Provider<ApiServiceSaas> apiServiceSaasProvider;

  @Override
  public ContentRepo get() {
    return provideContentRepo(apiServiceSaasProvider.get());
  }

  public static ContentRepo provideContentRepo(ApiServiceSaas apiServiceSaas) {
    // A null result from the module method is rejected with a NullPointerException rather than
    // injected.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideContentRepo(apiServiceSaas));
  }
}
