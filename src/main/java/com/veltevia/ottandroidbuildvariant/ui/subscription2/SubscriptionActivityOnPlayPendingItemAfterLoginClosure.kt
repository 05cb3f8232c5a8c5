/*
 * Callback for a content-details request that, on success with non-null data, replays the last
 * click on SubscriptionActivity, sending content to playContent and a channel to playChannel.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.ottandroidbuildvariant.base.model.LastContentClick

class SubscriptionActivityOnPlayPendingItemAfterLoginClosure(
    private val click: LastContentClick,
    private val activity: SubscriptionActivity
) : NRCallback<ContentDetailsResponse> {
    override fun onSuccess(data: ContentDetailsResponse?, callInfo: CallInfo?) {
        if (data == null) return
        // Content is checked first, so a click flagged as both plays as content; a click that is
        // neither does nothing.
        if (click.isContent()) {
            activity.playContent(click.getBongoId())
        } else if (click.isChannel) {
            activity.playChannel(click.getChannelSlug(), click.getBongoId())
        }
    }

    /**
     * Failures do nothing, so the pending item is dropped.
     */
    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
    }
}
