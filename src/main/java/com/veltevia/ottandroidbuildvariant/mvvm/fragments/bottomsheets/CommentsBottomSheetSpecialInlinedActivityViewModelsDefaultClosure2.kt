/*
 * Picks creation extras for an activity-scoped view model and prefers a caller's producer over the
 * activity's defaults.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CommentsBottomSheetSpecialInlinedActivityViewModelsDefaultClosure2(private val producer: (() -> CreationExtras?)?, private val fragment: Fragment) :
    () -> CreationExtras {
        /**
         * Falls back to the activity's defaults when the producer is absent or returns null.
         */
        override fun invoke(): CreationExtras = producer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
