/*
 * Supplies the host activity's ViewModelStore, so view models obtained through it are shared with
 * the activity. requireActivity throws when the fragment is detached.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class VideoDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
