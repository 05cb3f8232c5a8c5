/*
 * Suspend block writing the messages of a captured Result into the view model's commentLiveData;
 * the CoroutineScope it receives goes unused.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.Result
import kotlinx.coroutines.CoroutineScope

internal class CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x3x1(
    private val viewModel: CommentsSheetViewModel,
    private val result: Result
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.commentLiveData.value = result.messages
    }
}
