package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

/**
 * Receives the like result and vote type; it changes no state.
 */
internal object ShortsActivityShortsItemActionListenerOnClickBtnLikeClosure1x1 : (Boolean, UserVoteTypes) -> Unit {
    override fun invoke(status: Boolean, type: UserVoteTypes) {
        // Debug message is built but never logged
        StringBuilder().append("onClickBtnLike() called with: status = ").append(status).append(", type = ").append(type)
    }
}
