/*
 * Error handler for the my-list update flow returning Response<Any>: on any exception it hands
 * back the prepared FavoriteUpRsp, leaving isSuccess as the caller set it.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallUpdateMyListStatus2Closure1x1(
    private val callback: (FavoriteUpRsp) -> Unit,
    private val rsp: FavoriteUpRsp,
) : suspend (FlowCollector<Response<Any>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Response<Any>>,
        e: Throwable
    ) {
        // rsp is passed on unchanged.
        callback(rsp)
    }
}
