/*
 * Supplies the host activity's default view model factory; requireActivity throws when the
 * fragment has no activity attached.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class CommentsBottomSheetSpecialInlinedActivityViewModelsDefaultClosure3(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
