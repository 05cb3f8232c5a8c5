/*
 * Takes a status flag and a vote type but discards them, so calling it has no effect.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

internal object ShortsActivityShortsItemActionListenerOnClickBtnLikeClosure1x1 : (Boolean, UserVoteTypes) -> Unit {
    override fun invoke(status: Boolean, type: UserVoteTypes) {
    }
}
