/*
 * Declares two styles side by side. getContentDetails suspends and hands back a Resource, while
 * getRelatedPlaylist returns a Flow that sends nothing until it is collected and then emits the
 * raw response.
 */
package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.RelatedPlaylistRes
import com.veltevia.mirevio.view.utils.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Response

/**
 * Content calls of the MVVM layer; getContentDetails answers a Resource instead of throwing.
 */
interface ContentRepo {
    suspend fun getContentDetails(bongoId: String): Resource<ContentDetailsResponse>

    /** The related playlist as a cold flow of the raw response, like VideoDetailsRepository's calls. */
    fun getRelatedPlaylist(playlistId: String): Flow<Response<RelatedPlaylistRes>>
}
