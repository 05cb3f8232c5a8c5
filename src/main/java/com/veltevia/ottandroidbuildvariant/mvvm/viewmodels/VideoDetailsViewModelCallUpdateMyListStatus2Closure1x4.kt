/*
 * Unit-bodied counterpart of the my-list update collector: a 2xx status marks the FavoriteUpRsp
 * successful, then the callback always receives it.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallUpdateMyListStatus2Closure1x4(
    private val viewModel: VideoDetailsViewModel,
    private val rsp: FavoriteUpRsp,
    val callback: (FavoriteUpRsp) -> Unit
) : FlowCollector<Response<Unit>> {

    override suspend fun emit(value: Response<Unit>) {
        value.collectResponse()
    }

    private fun Response<Unit>.collectResponse() {
        // Nothing resets isSuccess, so a failed reply keeps its earlier value.
        if (isSuccessful) {
            rsp.isSuccess = true
        }
        callback(rsp)

    }
}
