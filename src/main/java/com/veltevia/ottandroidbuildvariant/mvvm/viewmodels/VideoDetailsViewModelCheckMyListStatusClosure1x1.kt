/*
 * On any exception from the list status request, calls the callback with false, so a failed
 * request reads the same to the caller as content that is absent from the list.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Handles errors from the MyList status API call
 */
internal class VideoDetailsViewModelCheckMyListStatusClosure1x1(
    private val callback: (isInList: Boolean) -> Unit
) : suspend (FlowCollector<Response<ContentIdListRsp>>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Response<ContentIdListRsp>>, error: Throwable) {
        callback.invoke(false)
    }
}
