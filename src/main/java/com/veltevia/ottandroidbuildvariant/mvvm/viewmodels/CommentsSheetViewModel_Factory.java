/*
 * Builds CommentsSheetViewModel objects for Dagger. get takes a CommentsSheetRepository from
 * repositoryProvider and passes it to newInstance, which calls the constructor, so every get call
 * returns a new view model.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import com.veltevia.mirevio.view.repository.CommentsSheetRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CommentsSheetViewModel_Factory implements Factory<CommentsSheetViewModel> {
  // Must be assigned before get is called, because get reads it without a check.
  public Provider<CommentsSheetRepository> repositoryProvider;

  @Override
  public CommentsSheetViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static CommentsSheetViewModel newInstance(CommentsSheetRepository repository) {
    return new CommentsSheetViewModel(repository);
  }
}
