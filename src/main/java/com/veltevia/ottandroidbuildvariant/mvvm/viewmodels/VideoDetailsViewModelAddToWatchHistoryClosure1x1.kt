/*
 * Error handler for the watch-history flow that reports failure to the supplied callback.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

internal class VideoDetailsViewModelAddToWatchHistoryClosure1x1(
    private val callback: (Boolean) -> Unit
) : suspend (FlowCollector<Response<Any>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Response<Any>>,
        e: Throwable
    ) {
        // Every Throwable maps to false; the collector receives nothing.
        callback(false)
    }
}
