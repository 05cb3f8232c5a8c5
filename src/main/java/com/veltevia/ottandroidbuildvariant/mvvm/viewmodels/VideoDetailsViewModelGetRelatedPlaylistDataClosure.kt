/*
 * Loads a related playlist by id and posts each response body to relatedPlaylistLive, the same
 * LiveData the program group collectors write.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect

/**
 * Handles loading of related playlist data
 */
internal class VideoDetailsViewModelGetRelatedPlaylistDataClosure(
    private val playlistId: String?,
    private val model: VideoDetailsViewModel
) : suspend (CoroutineScope) -> Unit {
    
    override suspend fun invoke(scope: CoroutineScope) {
        // A null playlistId does nothing and leaves the LiveData unchanged; catch swallows
        // exceptions from the repository flow, so a failed load also keeps the previous value.
        playlistId?.let { id ->
            model.contentRepo.getRelatedPlaylist(id)
                .catch { 
                    // Errors are ignored
                }
                .collect { response ->
                    model.relatedPlaylistLive.value = response.body()
                }
        }
    }
}
