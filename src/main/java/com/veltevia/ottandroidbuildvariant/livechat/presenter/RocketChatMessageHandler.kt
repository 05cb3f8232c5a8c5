/*
 * Passes the messages list from a Result to the presenter's view for display.
 */
package com.veltevia.ottandroidbuildvariant.livechat.presenter

import com.veltevia.mirevio.view.model.Result

internal class RocketChatMessageHandler(val presenter: LiveChatPresenterImpl, val messages: Result){
   operator fun invoke() {
      presenter.view.showMessages(messages.messages)
    }
}
