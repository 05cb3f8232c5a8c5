/*
 * Suspend block that sends true into the view model's channel; send may suspend until the channel
 * can take the value.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import kotlinx.coroutines.CoroutineScope

internal class CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x5(
    private val viewModel: CommentsSheetViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.channel.send(true)
    }
}
