/*
 * Observer callback that resets the remind-me control: it puts the plain reminder icon above the
 * label and clears the reminder flag on the loaded details.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.bioscope.R

internal class VideoDetailsFragmentInitObserverClosure1x10(
    private val fragment: VideoDetailsFragment,
) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {
        fragment.apply {
            binding.tvRemindMe.setCompoundDrawablesWithIntrinsicBounds(
                0,
                R.drawable.ic_remind_me,
                0,
                0,
            )
            // When no details are loaded this is skipped, and only the icon changes.
            contentDetails?.isRemindMeOn = false
        }
    }
}
