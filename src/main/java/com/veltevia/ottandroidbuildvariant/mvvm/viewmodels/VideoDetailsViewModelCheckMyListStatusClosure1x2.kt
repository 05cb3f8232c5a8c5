/*
 * Decides from a list status response whether the content is present and hands that Boolean to the
 * callback.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collector for MyList status responses
 */
internal class VideoDetailsViewModelCheckMyListStatusClosure1x2(
    private val model: VideoDetailsViewModel,
    private val callback: (isInList: Boolean) -> Unit
) : FlowCollector<Response<ContentIdListRsp>> {
    
    override suspend fun emit(value: Response<ContentIdListRsp>) {
        handleMyListResponse(value)
    }
    
    suspend fun handleMyListResponse(response: Response<ContentIdListRsp>) {
        // Example: a 200 with items holding one id gives true; a 200 with empty or null items, a
        // null body, or a 404 gives false.
        val isInMyList = if (response.isSuccessful) {
            val rsp = response.body()
            !rsp?.items.isNullOrEmpty()
        } else false
        callback.invoke(isInMyList)
    }
}
