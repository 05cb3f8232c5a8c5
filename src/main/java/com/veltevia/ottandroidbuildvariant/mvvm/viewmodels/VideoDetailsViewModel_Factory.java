/*
 * Builds VideoDetailsViewModel objects in two stages. newInstance passes the context, the details
 * repository, the user repo and the content repo to the constructor. get then sets the utils field
 * through VideoDetailsViewModel_MembersInjector.injectUtils. Every get call reads all five
 * providers again and returns a new view model.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import android.content.Context;

import com.veltevia.mirevio.view.repo.ContentRepo;
import com.veltevia.mirevio.view.repo.UserRepo;
import com.veltevia.mirevio.view.repository.VideoDetailsRepository;
import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;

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
public final class VideoDetailsViewModel_Factory implements Factory<VideoDetailsViewModel> {
  // All five provider fields must be assigned before get is called, because get reads each of them
  // without a check.
  public Provider<Context> contextProvider;

  public Provider<VideoDetailsRepository> videoDetailsRepositoryProvider;

  public Provider<ViewUtils> viewUtilsProvider;

  public Provider<UserRepo> userRepoProvider;

  public Provider<ContentRepo> contentRepoProvider;

  @Override
  public VideoDetailsViewModel get() {
    VideoDetailsViewModel instance = newInstance(contextProvider.get(), videoDetailsRepositoryProvider.get(), userRepoProvider.get(), contentRepoProvider.get());
    // utils is not a constructor argument, so anything the constructor itself does runs before
    // utils is assigned here.
    VideoDetailsViewModel_MembersInjector.injectUtils(instance, viewUtilsProvider.get());
    return instance;
  }

  public static VideoDetailsViewModel newInstance(Context context,
      VideoDetailsRepository videoDetailsRepository, UserRepo userRepo, ContentRepo contentRepo) {
    return new VideoDetailsViewModel(context, videoDetailsRepository, userRepo, contentRepo);
  }
}
