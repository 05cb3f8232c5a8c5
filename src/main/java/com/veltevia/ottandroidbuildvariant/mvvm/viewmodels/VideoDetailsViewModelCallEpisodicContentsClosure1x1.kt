package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Catch handler for the episodic-contents flow: a thrown error is published on programGroupItem,
 * so the episode list learns that its page failed.
 */
internal class VideoDetailsViewModelCallEpisodicContentsClosure1x1(
    private val viewModel: VideoDetailsViewModel
) : suspend (FlowCollector<Response<MoreLikeListResponse>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<MoreLikeListResponse>>,
        c: Throwable
    ) {
        viewModel.programGroupItemLive.value = BaseErrorRes.Builder()
            .setResponse(c)
            .build()
    }
}
