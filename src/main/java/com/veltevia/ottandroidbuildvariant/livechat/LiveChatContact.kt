/*
 * Groups the contracts for the live chat screen. The presenter runs the chat login, signup and
 * channel lookup, each with an authorization token. It receives results from the repository
 * interactor and reports them to the view through its callbacks.
 */
package com.veltevia.ottandroidbuildvariant.livechat

import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface LiveChatContact {
    interface LiveChatView : BaseView {
        fun setChannelId(channelId: String?)
        fun showMessages(list: List<ArgsItem?>?)
        fun showProgress()
        fun hideProgress()

        fun onChannelsLoaded(channelListResponse: ChannelListResponse)
        fun onRegisterError(res: ChatRegisterErrorRes?)
        fun onClose()
        fun onSignupResponse(chatSignupResponse: CommentSignupResponse)
        fun onLoginResponse(chatLoginResponse: CommentLoginResponse)

        /**
         * Signals the view that setup has finished and chat can begin.
         */
        fun onChatReady()
    }

    interface LiveChatPresenter {
        fun cancelCoroutines()
        fun registerChatUser(authorization: String)
        fun loginChatUser(authorization: String)
        fun getChannelDetailByName(authorization: String, encodedChannelName: String)
    }

    /**
     * Each method returns Any, so callers must check the runtime type; LiveChatInteractorImpl
     * returns ResultWrapper variants.
     */
    interface LiveChatRepositoryInteractor {
        suspend fun loginChatUser2(token: String): Any
        suspend fun getChatChannelDetail(authToken: String, channelName: String): Any
        suspend fun registerChatUser2(token: String): Any
    }
}
