/*
 * Fills the utils field of an existing VideoDetailsViewModel. injectMembers takes a ViewUtils from
 * the provider stored at construction and hands it to the static injectUtils.
 * VideoDetailsViewModel_Factory also calls injectUtils directly after building a view model.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDetailsViewModel_MembersInjector implements MembersInjector<VideoDetailsViewModel> {
  private final Provider<ViewUtils> utilsProvider;

  public VideoDetailsViewModel_MembersInjector(Provider<ViewUtils> utilsProvider) {
    this.utilsProvider = utilsProvider;
  }

  @Override
  public void injectMembers(VideoDetailsViewModel instance) {
    injectUtils(instance, utilsProvider.get());
  }

  public static void injectUtils(VideoDetailsViewModel instance, ViewUtils utils) {
    // Assigns the field directly with no null check, replacing any value it already held.
    instance.utils = utils;
  }
}
