/*
 * Builds UserVoteViewModel objects for Dagger. get pulls a UserVoteRepository from
 * repositoryProvider and hands it to newInstance, which calls the constructor, so each get call
 * yields a separate view model.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import com.veltevia.mirevio.view.repository.UserVoteRepository;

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
public final class UserVoteViewModel_Factory implements Factory<UserVoteViewModel> {
  // Has to be set before get runs, since get dereferences it directly.
  public Provider<UserVoteRepository> repositoryProvider;

  @Override
  public UserVoteViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static UserVoteViewModel newInstance(UserVoteRepository repository) {
    return new UserVoteViewModel(repository);
  }
}
