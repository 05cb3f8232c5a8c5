/*
 * Forwards whether each watch-history response succeeded to the callback, discarding its body.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelAddToWatchHistoryClosure1x2(private val callback: (Boolean) -> Unit) :
    FlowCollector<Response<Any>> {
    override suspend fun emit(value: Response<Any>) {
        value.collectResponse()
    }

    private fun Response<Any>.collectResponse() {
        // True only for status codes 200 through 299.
        callback(this.isSuccessful)
    }
}
