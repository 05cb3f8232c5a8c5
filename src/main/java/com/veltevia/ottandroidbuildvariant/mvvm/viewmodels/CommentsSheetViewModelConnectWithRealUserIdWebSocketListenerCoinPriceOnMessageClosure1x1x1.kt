/*
 * Suspend block that clears the view model's commentLiveData by setting it to null; the
 * CoroutineScope argument goes unused.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import kotlinx.coroutines.CoroutineScope

internal class CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x1x1(
    private val viewModel: CommentsSheetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.commentLiveData.value = null
    }
}
