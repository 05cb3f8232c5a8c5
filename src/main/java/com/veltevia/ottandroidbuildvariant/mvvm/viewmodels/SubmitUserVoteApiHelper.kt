package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import androidx.lifecycle.LifecycleCoroutineScope

import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

/**
 * Launches a coroutine, once the lifecycle is started, that submits the
 * user vote through [viewModel].
 *
 * @param userAction vote to submit
 * @param viewModel [UserVoteViewModel] that submits the vote
 * @param contentId current content id
 * @param callBack callback passed on to the view model
 */
fun LifecycleCoroutineScope.submitUserVote(
    userAction: UserVoteTypes,
    viewModel: UserVoteViewModel,
    contentId: String?,
    callBack: (Boolean, UserVoteTypes) -> Unit
) {
    // The block runs only once the lifecycle reaches STARTED. It is suspended while stopped and
    // cancelled when the scope is destroyed, so the vote may never be sent.
    launchWhenStarted {
        // Both callback flags come from the view model, which decides their meaning.
        viewModel.submitVote(
            userAction,
            contentId,
            callBack
        )
    }
}
