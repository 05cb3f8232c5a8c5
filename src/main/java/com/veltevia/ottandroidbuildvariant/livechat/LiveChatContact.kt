package com.veltevia.ottandroidbuildvariant.livechat

import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface LiveChatContact {
    interface LiveChatView : BaseView {
        fun showMessage(message: String)
        /**
         * Both the list and its entries may be null, so implementations must handle either.
         */
        fun showMessages(pagedList: MutableList<Arg?>?)
        fun showLoading()

        fun showChannelDetails(chatDetails: ChannelListResponse)
        fun showRegisterError(registerError: ChatRegisterErrorRes)
        fun onClose()
        fun showSignupSuccess(register: CommentSignupResponse?)
        fun showLoginSuccess(login: CommentLoginResponse?)

        fun hideLoading4()
    }

    interface LiveChatPresenter {

    }

    /**
     * Results are typed Any; LiveChatInteractorImpl returns ResultWrapper values, so callers must
     * check the concrete type.
     */
    interface LiveChatRepositoryInteractor {
        suspend fun loginChatUser2(token: String): Any
        suspend fun getChatChannelDetail(authToken: String, channelName: String): Any
        suspend fun registerChatUser2(token: String): Any
    }
}
