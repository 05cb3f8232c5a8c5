/*
 * Accepts a status flag and a vote type and ignores both, so calling it does nothing.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

internal object ShortsActivityShortsItemActionListenerOnClickBtnDislikeClosure1x1 : (Boolean, UserVoteTypes) -> Unit {
    override fun invoke(status: Boolean, type: UserVoteTypes) {
    }
}
