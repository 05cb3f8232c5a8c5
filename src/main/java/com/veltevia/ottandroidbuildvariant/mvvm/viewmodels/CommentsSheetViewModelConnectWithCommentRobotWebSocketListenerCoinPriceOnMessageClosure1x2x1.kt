/*
 * Suspend block that publishes the args of a captured Fields object into the view model's
 * commentLiveData, ignoring the CoroutineScope it receives.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.Fields
import kotlinx.coroutines.CoroutineScope

internal class CommentsSheetViewModelConnectWithCommentRobotWebSocketListenerCoinPriceOnMessageClosure1x2x1(
    private val viewModel: CommentsSheetViewModel,
    private val fields: Fields
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.commentLiveData.value = fields.args
    }
}
