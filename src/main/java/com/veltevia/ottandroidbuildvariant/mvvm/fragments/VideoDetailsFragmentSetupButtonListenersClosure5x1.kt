/*
 * Vote callback that forwards the chosen vote type to the shared communication view model and sets
 * its flag.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

internal class VideoDetailsFragmentSetupButtonListenersClosure5x1(
    private val fragment: VideoDetailsFragment,
) : Function2<Boolean, UserVoteTypes, Unit> {
    override fun invoke(isVoted: Boolean, voteType: UserVoteTypes) {
        fragment.apply {
            // The type is stored even when the flag ends up false. For example, isVoted true with
            // NEUTRAL stores NEUTRAL and false.
            communicationViewModel.setUserVoteType(voteType)
            // A vote taken back (NEUTRAL) leaves the title without one.
            communicationViewModel.setBooleanFlag(isVoted && voteType != UserVoteTypes.NEUTRAL)
        }
    }
}
