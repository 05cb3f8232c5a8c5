package com.veltevia.ottandroidbuildvariant.livechat.presenter

/**
 * Forwards a chat-closed event to the presenter's view by calling onClose.
 */
internal class RocketChatClosedHandler(val presenter: LiveChatPresenterImpl){
    operator fun invoke() {
        presenter.view.onClose()
    }
}
