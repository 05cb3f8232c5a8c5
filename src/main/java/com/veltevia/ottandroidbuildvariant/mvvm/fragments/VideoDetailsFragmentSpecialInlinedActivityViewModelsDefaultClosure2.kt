/*
 * Picks creation extras for an activity-scoped view model. It uses the producer's result when the
 * producer exists and returns non-null, and otherwise the activity's defaults.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class VideoDetailsFragmentSpecialInlinedActivityViewModelsDefaultClosure2(
    private val function: Function0<CreationExtras?>?,
    private val fragment: Fragment,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return (function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras)
    }
}
