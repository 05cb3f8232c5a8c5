package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.RemindMeFlagsResponse

internal class VideoDetailsFragmentInitObserverClosure1x8(
    private val fragment: VideoDetailsFragment,
) : Function1<RemindMeFlagsResponse?, Unit> {
    /**
     * A null response or null items list leaves the icon and flag untouched, so the reminder is
     * never shown as set without items.
     */
    override fun invoke(response: RemindMeFlagsResponse?) {
        if (response != null && response.items != null) {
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
