/*
 * Reports each my-list update response through the callback, flagging the FavoriteUpRsp successful
 * on a 2xx status.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallUpdateMyListStatus2Closure1x2(
    private val viewModel: VideoDetailsViewModel,
    private val rsp: FavoriteUpRsp,
    val callback: (FavoriteUpRsp) -> Unit
) :
    FlowCollector<Response<Any>> {
    override suspend fun emit(value: Response<Any>) {
        value.collectResponse()
    }

    private fun Response<Any>.collectResponse() {
        // Only ever set to true; a non-2xx reply leaves isSuccess at its prior value.
        if (isSuccessful) {
            rsp.isSuccess = true
        }
        callback(rsp)
    }
}
