/*
 * Entry point that Hilt's fragment component implements to fill CommentsBottomSheet's fields.
 * Hilt_CommentsBottomSheet casts its component to this type and calls the method from
 * injectFragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CommentsBottomSheet.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface CommentsBottomSheet_GeneratedInjector {
  void injectCommentsBottomSheet(CommentsBottomSheet commentsBottomSheet);
}
