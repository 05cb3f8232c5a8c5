/*
 * Error handler for the Response<Unit> variant of the my-list update flow: any exception returns
 * the FavoriteUpRsp to the callback untouched.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.watch_list.FavoriteUpRsp
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelCallUpdateMyListStatus2Closure1x3(
    private val callback: (FavoriteUpRsp) -> Unit,
    private val rsp: FavoriteUpRsp
) : suspend (FlowCollector<Response<Unit>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Response<Unit>>,
        e: Throwable
    ) {
        // isSuccess is not changed.
        callback(rsp)
    }
}
