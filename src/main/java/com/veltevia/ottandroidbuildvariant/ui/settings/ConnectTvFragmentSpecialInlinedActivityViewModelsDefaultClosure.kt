/*
 * Supplies the host activity's ViewModelStore, so view models are shared at activity scope;
 * requireActivity throws when detached.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ConnectTvFragmentSpecialInlinedActivityViewModelsDefaultClosure(
    private val fragment: Fragment
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
