package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

/**
 * Catch handler for the episodic-contents flow; it takes no view model, so a thrown error leaves
 * every LiveData unchanged.
 */
internal class VideoDetailsViewModelCallEpisodicContentsClosure1x1 :
    suspend (FlowCollector<Response<MoreLikeListResponse>>, Throwable) -> Unit {

    override suspend fun invoke(
        collector: FlowCollector<Response<MoreLikeListResponse>>,
        c: Throwable
    ) {
        // The error is wrapped but never published
        BaseErrorRes.Builder()
            .setResponse(c)
    }
}
