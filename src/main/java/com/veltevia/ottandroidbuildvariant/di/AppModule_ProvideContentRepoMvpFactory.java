/*
 * Dagger factory for the mvp_api ContentRepo, a different type from the view.repo ContentRepo.
 * AppModule's provideMvpContentRepo builds it from a NetworkCallContent resolved on each get.
 */
package com.veltevia.ottandroidbuildvariant.di;

import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent;
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideContentRepoMvpFactory implements Factory<ContentRepo> {
  /**
   * Must be assigned before get is called. Each get resolves it anew.
   */
  public Provider<NetworkCallContent> networkCallContentProvider;

  @Override
  public ContentRepo get() {
    return provideContentRepoMvp(networkCallContentProvider.get());
  }

  public static ContentRepo provideContentRepoMvp(NetworkCallContent networkCallContent) {
    // Throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMvpContentRepo(networkCallContent));
  }
}
