/*
 * On any exception from the program group request, sets relatedPlaylistLive to null, the same
 * value a response without a body produces in the success collector.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.program_group.ProgramGroupItemRes

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Handles errors from ProgramGroup API
 */
internal class VideoDetailsViewModelGetProgramGroupItemClosure1x1(
    private val model: VideoDetailsViewModel
) : suspend (FlowCollector<Response<ProgramGroupItemRes>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ProgramGroupItemRes>>, error: Throwable) {
        model.relatedPlaylistLive.value = null
    }
}
