/*
 * Passes the args list from a message response's fields to the presenter's view; null fields give
 * showMessages null.
 */
package com.veltevia.ottandroidbuildvariant.livechat.presenter

import com.veltevia.mirevio.view.model.MessageResponse

internal class RocketChatFieldsHandler(
    val presenter: LiveChatPresenterImpl,
    val messageResponse: MessageResponse
){
    operator fun invoke() {
        presenter.view.showMessages(messageResponse.fields?.args)
    }
}
