/*
 * Runs once a reminder is set: it swaps in the done icon above the remind-me label and marks the
 * loaded details as reminded.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.RemindMeData

internal class VideoDetailsFragmentInitObserverClosure1x9(
    private val fragment: VideoDetailsFragment,
) : Function1<RemindMeData, Unit> {
    override fun invoke(p1: RemindMeData) {
        fragment.apply {
            binding.tvRemindMe.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_remind_me_done,
                0,
                0,
            )
            // Skipped when no details are loaded, though the icon still changes.
            contentDetails?.isRemindMeOn = true
        }
    }
}
