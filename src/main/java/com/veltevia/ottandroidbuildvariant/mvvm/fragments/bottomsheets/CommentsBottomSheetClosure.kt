/*
 * Supplies the inflate step for the comments bottom sheet's view binding as a function object that
 * takes an inflater, an optional parent and an attach flag.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import android.view.LayoutInflater
import android.view.ViewGroup
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetCommentsBinding

internal object CommentsBottomSheetClosure : (LayoutInflater, ViewGroup?, Boolean) -> BottomSheetCommentsBinding {
    override fun invoke(inflater: LayoutInflater, container: ViewGroup?, attachToParent: Boolean): BottomSheetCommentsBinding {
        return BottomSheetCommentsBinding.inflate(inflater, container, attachToParent)
    }
}
