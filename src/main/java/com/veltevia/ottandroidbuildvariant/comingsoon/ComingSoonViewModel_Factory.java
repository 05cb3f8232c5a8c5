/*
 * Creates ComingSoonViewModel instances for Dagger: get reads a fresh Context and
 * ComingSoonRepository from the two providers on each call and passes them to newInstance, which
 * calls the constructor directly.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon;

import android.content.Context;

import com.veltevia.mirevio.view.repository.ComingSoonRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ComingSoonViewModel_Factory implements Factory<ComingSoonViewModel> {
  /**
   * Both providers are public fields with no constructor to set them, so they must be assigned
   * before get is called.
   */
  public Provider<Context> contextProvider;

  public Provider<ComingSoonRepository> repositoryProvider;

  @Override
  public ComingSoonViewModel get() {
    return newInstance(contextProvider.get(), repositoryProvider.get());
  }

  public static ComingSoonViewModel newInstance(Context context,
      ComingSoonRepository repository) {
    return new ComingSoonViewModel(context, repository);
  }
}
