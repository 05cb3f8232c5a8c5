/*
 * Posts the body of each program group response to relatedPlaylistLive, which the related playlist
 * loader also writes.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.program_group.ProgramGroupItemRes

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collector for ProgramGroup API responses
 */
internal class VideoDetailsViewModelGetProgramGroupItemClosure1x2(
    private val model: VideoDetailsViewModel
) : FlowCollector<Response<ProgramGroupItemRes>> {
    
    override suspend fun emit(value: Response<ProgramGroupItemRes>) {
        handleProgramGroupResponse(value)
    }
    
    suspend fun handleProgramGroupResponse(response: Response<ProgramGroupItemRes>) {
        // body() is null for a non-2xx response, so an error response clears the LiveData just as
        // a thrown error does.
        model.relatedPlaylistLive.value = response.body()
    }
}
