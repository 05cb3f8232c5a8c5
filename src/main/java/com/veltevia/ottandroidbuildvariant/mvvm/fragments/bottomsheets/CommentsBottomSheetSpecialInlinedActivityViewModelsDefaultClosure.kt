/*
 * Supplies the host activity's ViewModelStore, so view models resolved through it belong to the
 * activity and not to the fragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class CommentsBottomSheetSpecialInlinedActivityViewModelsDefaultClosure(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
