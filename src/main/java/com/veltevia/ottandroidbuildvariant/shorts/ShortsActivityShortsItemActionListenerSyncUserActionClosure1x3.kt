/*
 * Stores a fetched vote status on the captured content and hands it to the holder's
 * applyVoteStatus so the display matches.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse

internal class ShortsActivityShortsItemActionListenerSyncUserActionClosure1x3(private val content: ContentDetailsResponse?, private val holder: ShortsVideoHolder?) :
    (ContentInitialVoteStatusResponse?) -> Unit {
    override fun invoke(getContentVoteStatus: ContentInitialVoteStatusResponse?) {
        // A null response changes nothing, so the content's stored status and the holder's shown
        // vote state both stay as they were.
        if (getContentVoteStatus != null) {
            content?.let { it.currentVoteStatusResponse = getContentVoteStatus }
            holder?.applyVoteStatus(getContentVoteStatus)
        }
    }
}
