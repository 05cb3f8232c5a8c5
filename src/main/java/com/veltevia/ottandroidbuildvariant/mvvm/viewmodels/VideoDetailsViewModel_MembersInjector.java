package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels;

import com.veltevia.ottandroidbuildvariant.mvvm.utils.ViewUtils;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class VideoDetailsViewModel_MembersInjector implements MembersInjector<VideoDetailsViewModel> {
  // Writes the field directly, so utils must be non-private and is only set after construction.
  public static void injectUtils(VideoDetailsViewModel instance, ViewUtils utils) {
    instance.utils = utils;
  }
}
