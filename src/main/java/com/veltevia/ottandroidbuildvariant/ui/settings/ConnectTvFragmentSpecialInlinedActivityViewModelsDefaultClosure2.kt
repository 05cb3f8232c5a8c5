/*
 * Supplies CreationExtras for activity-scoped view models: the caller's provider result when that
 * provider exists and returns non-null, otherwise the host activity's defaults.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ConnectTvFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val creationExtras: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        return creationExtras?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
