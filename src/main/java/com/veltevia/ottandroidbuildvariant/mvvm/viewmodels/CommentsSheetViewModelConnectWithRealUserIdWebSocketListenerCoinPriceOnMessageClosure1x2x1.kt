/*
 * Suspend block that stores a captured MessageResponse into the view model's subscriptionLiveData.
 * The response is nullable, so a null is passed through unchanged.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.MessageResponse
import kotlinx.coroutines.CoroutineScope

internal class CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x2x1(
    private val viewModel: CommentsSheetViewModel,
    private val response: MessageResponse?
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.subscriptionLiveData.value = response
    }
}
