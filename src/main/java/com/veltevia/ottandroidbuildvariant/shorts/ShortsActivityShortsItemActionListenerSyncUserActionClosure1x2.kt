/*
 * Writes a my-list status into the captured content and onto the holder's my-list button check
 * state; a null content or holder skips only its own update.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.ContentDetailsResponse

internal class ShortsActivityShortsItemActionListenerSyncUserActionClosure1x2(private val content: ContentDetailsResponse?, private val holder: ShortsVideoHolder?) : (Boolean) -> Unit {
    override fun invoke(checkMyListStatus: Boolean) {
        content?.let { it.currentMyListStatus = checkMyListStatus }
        holder?.myListButton?.isChecked = checkMyListStatus
    }
}
