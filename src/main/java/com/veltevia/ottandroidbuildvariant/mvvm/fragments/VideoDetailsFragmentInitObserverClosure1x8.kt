package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.RemindMeFlagsResponse

internal class VideoDetailsFragmentInitObserverClosure1x8(
    private val fragment: VideoDetailsFragment,
) : Function1<RemindMeFlagsResponse?, Unit> {
    /**
     * The flags are asked for this title alone: it has a reminder when they list one. A null
     * response or an empty list leaves the icon and flag untouched.
     */
    override fun invoke(response: RemindMeFlagsResponse?) {
        if (!response?.items.isNullOrEmpty()) {
            fragment.apply {
                binding.tvRemindMe.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    R.drawable.ic_remind_me_done,
                    0,
                    0,
                )
                contentDetails?.isRemindMeOn = true
            }
        }
    }
}
