/*
 * Runs a chat session over an OkHttp WebSocket and passes results to a view, alongside REST calls
 * for signup, login and channel lookup made through the repository interactor. connectRocketChat
 * opens the socket. Each incoming text frame is tested against a fixed chain of predicates, and
 * the first match picks the next frame to send, stepping through connect, login, channel creation
 * or join, subscription and history load. The socket is stored in a field when it opens and the
 * room id when the login or channel-creation reply arrives. disconnect, logout and sendMessage do
 * nothing until the socket field is set. View updates run in coroutines on the main dispatcher
 * under one Job, which cancelCoroutines cancels.
 */
package com.veltevia.ottandroidbuildvariant.livechat.presenter

import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatHistoryResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSentResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.model.ConnectResponse
import com.veltevia.mirevio.view.model.CreateRoomResponse
import com.veltevia.mirevio.view.model.JoinRoomResponse
import com.veltevia.mirevio.view.model.LoggedInResponse
import com.veltevia.mirevio.view.model.MessageResponse
import com.veltevia.mirevio.view.model.NoSubResponse
import com.veltevia.mirevio.view.model.PingResponse
import com.veltevia.mirevio.view.model.SubscribeResponse
import com.veltevia.ottandroidbuildvariant.livechat.LiveChatContact
import com.veltevia.ottandroidbuildvariant.utils.ResultWrapper
import com.google.gson.Gson
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import retrofit2.HttpException
import retrofit2.Response
import timber.log.Timber

/**
 * The presenter is its own CoroutineScope, so every launch below runs on the main dispatcher under
 * the shared job.
 */
class LiveChatPresenterImpl constructor(
    chatOkhttpClient: OkHttpClient,
    liveChatView: LiveChatContact.LiveChatView,
    liveChatRepositoryInteractor: LiveChatContact.LiveChatRepositoryInteractor
) : LiveChatContact.LiveChatPresenter, CoroutineScope {

    private val okHttpClient: OkHttpClient = chatOkhttpClient
    /**
     * Null until onOpen runs and never cleared afterwards, even after a close or a failure.
     */
    private var webSocket: WebSocket? = null
    /**
     * Holds either roomName itself, when the room already exists, or the rid returned by
     * createChannel. Later frames interpolate it and would contain the text null if it was never
     * set.
     */
    private var roomId: String? = null
    val view: LiveChatContact.LiveChatView = liveChatView
    private val repositoryInteractor: LiveChatContact.LiveChatRepositoryInteractor =
        liveChatRepositoryInteractor
    private val tag = LiveChatPresenterImpl::class.java.simpleName

    /**
     * The getter is read on each launch, so all coroutines share one job. Once that job is
     * cancelled, later launches are cancelled before their bodies run.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job

    private var job = Job()

    /**
     * Returns at once. The session parameters stay captured in the listener, and all further work
     * happens in its callbacks on OkHttp's thread. After login, roomExists decides whether
     * roomName is created as a new channel or joined directly as the room id.
     */
    fun connectRocketChat(
        url: String,
        userId: String,
        userName: String,
        passwordDigest: String,
        roomName: String,
        roomExists: Boolean
    ) {
        val request = Request.Builder().url(url).build()

        val listener = object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: okhttp3.Response) {
                Timber.tag(tag).d("onOpen $response")
                //connect
                setWebSocket(webSocket)
                // Starts the handshake; the server's connected reply leads to the login frame in
                // onMessage.
                webSocket.send(
                    """{
    "msg": "connect",
    "version": "1",
    "support": ["1"]
}"""
                )
            }

            override fun onMessage(webSocket: WebSocket, text: String) {
                // The raw frame is logged before the rewrite below, which replaces every
                // occurrence, not only keys: {"$date": 5} becomes {"date": 5}, and the same text
                // inside message bodies changes too.
                Timber.tag(tag).d("onMessage $text")
                //rename "$date" keys to "date" before parsing
                val cText = text.replace("\$date", "date")

                // The predicates run in this order and the first true one wins. isRoomCreated also
                // stores the room id as a side effect, so reordering changes both the reply sent
                // and when roomId is set. In the loadHistory frame, ${'$'}date makes the raw
                // string emit a literal $date key instead of a template.
                val sendResponse: String = if (isPing(cText)) {
                    //pong for ping
                    """{"msg":"pong"}"""
                } else if (isConnected(cText)) {
                    //login
                    """{
    "msg": "method",
    "method": "login",
    "id":"$userId",
    "params":[
        {
            "user": { "username": "$userName" },
            "password": {
                "digest": "$passwordDigest",
                "algorithm":"sha-256"
            }
        }
    ]
}"""
                } else if (isLoggedIn(cText)) {
                    //check if room is created or not
                    if (!roomExists) {
                        // The reply to this frame is matched by isRoomCreated, which stores the
                        // new rid.
                        Timber.tag(tag).d("createChannel")
                        """{
    "msg": "method",
    "method": "createChannel",
    "id": "$userId",
    "params": [
        "$roomName",
        ["[]", "$userId"],
        false
    ]
}"""
                    } else {
                        // The room name is used as the id as given, and the view receives it
                        // before the join frame goes out.
                        setRoomId(roomName)
                        view.setChannelId(roomId)
                        Timber.tag(tag).d("room setup")
                        """{
    "msg": "method",
    "method": "joinRoom",
    "id": "$userId",
    "params": [
        "$roomId"
    ]
}"""
                    }
                } else if (isCommentSent(cText)) {
                    Timber.tag(tag).d("comment sent")
                    // Acknowledgements of sent messages get no reply frame.
                    return
                } else if (isRoomCreated(cText)) {
                    //subscribe to the room messages
                    """{
    "msg": "sub",
    "id": "unique-id",
    "name": "stream-room-messages",
    "params":[
        "$roomId",
        false
    ]
}"""
                } else if (isNoSub(cText)) {
                    //no subscription, join the room again
                    """{
    "msg": "method",
    "method": "joinRoom",
    "id": "$userId",
    "params": [
        "$roomId"
    ]
}"""
                } else if (isRoomJoined(cText)) {
                    """{
    "msg": "sub",
    "id": "unique-id",
    "name": "stream-room-messages",
    "params":[
        "$roomId",
        false
    ]
}"""
                } else if (isSubscribeReady(cText)) {
                    //ready for load history
                    """{
    "msg": "method",
    "method": "loadHistory",
    "id": "$userId",
    "params": [ "$roomId", null, 50, { "${'$'}date": 1631948317 } ]
}"""
                } else if (isChatHistory(cText)) {
                    try {
                        // Parse failures are only logged, and no reply is sent for history frames.
                        val chatHistoryResponse =
                            Gson().fromJson<ChatHistoryResponse>(cText, ChatHistoryResponse::class.java)
                        chatHistoryResponse?.result?.let {
                            // WebSocketListener callbacks run on an OkHttp thread, so view calls
                            // are posted to the main thread, in this scope: cancelCoroutines stops
                            // them once the view is gone.
                            launch {
                                RocketChatMessageHandler(this@LiveChatPresenterImpl, it)()
                            }
                        }
                    } catch (ex: Exception) {
                        Timber.tag(tag).d("message parse error >${ex.message}")
                    }
                    return
                } else if (isMessageNotEdited(cText)) {
                    //a message received or send

                    try {
                        val messageResponse =
                            Gson().fromJson<MessageResponse>(cText, MessageResponse::class.java)
                        // isMessageNotEdited has already excluded edits, so only new messages
                        // reach the fields handler, which runs on the main thread.
                        messageResponse?.let {
                            launch {
                                RocketChatFieldsHandler(this@LiveChatPresenterImpl, it)()
                            }
                        }
                    } catch (ex: Exception) {
                        Timber.tag(tag).d("message parse error >${ex.message}")
                    }
                    return

                } else {
                    // Frames that no predicate recognises are dropped without a reply.
                    return
                }

                // Reached only from branches that built a reply; for example, a ping frame sends
                // {"msg":"pong"} here.
                webSocket.send(sendResponse)
            }

            // Binary frames are only logged.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
                Timber.tag(tag).d("onMessage bytes $bytes")
            }

            // Closing with 1000 acknowledges the server's close; once that frame is written,
            // onClosed fires.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                Timber.tag(tag).d("onClosing")
                webSocket.close(1000, null)
            }

            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
                Timber.tag(tag).d("onClosed")
                // If cancelCoroutines has already run, this handler does not run at all.
                launch {
                    RocketChatClosedHandler(this@LiveChatPresenterImpl)()
                }
            }

            override fun onFailure(
                webSocket: WebSocket,
                t: Throwable,
                response: okhttp3.Response?
            ) {
                // The failure is only logged. The view is not told, no reconnect is attempted, and
                // the field keeps the failed socket.
                Timber.tag(tag).d("onFailure >${t.message} res >$response")
            }
        }
        // The returned socket is not kept here; the field is set only in onOpen.
        okHttpClient.newWebSocket(request, listener)
    }

    fun disconnect() {
        // Does nothing if the socket never opened.
        webSocket?.close(1000, "bye")
    }

    override fun cancelCoroutines() {
        // Stops every coroutine this presenter started, including pending view updates posted from
        // socket callbacks. The job is never replaced, so later launches will not run.
        job.cancel()
    }

    override fun registerChatUser(authorization: String) {
        launch {
            // Only these two result types reach the view. Any other ResultWrapper, such as
            // GenericError, leaves the progress indicator showing.
            when (val result = repositoryInteractor.registerChatUser2(authorization)) {
                is ResultWrapper.ChatRegisterError -> {
                    Timber.tag(tag).d("registerChatUser>${result.error?.success}")
                    view.hideProgress()
                    view.onRegisterError(result.error)
                }
                is ResultWrapper.Success<*> -> {
                    Timber.tag(tag).d("registerChatUser>${result.value}")
                    view.hideProgress()
                    // The success value is a Retrofit Response wrapping the signup result; an
                    // empty body means onSignupResponse is not called.
                    val res = (result.value as Response<*>).body() as CommentSignupResponse?
                    res?.let { view.onSignupResponse(it) }
                }
            }
        }
    }

    override fun loginChatUser(authorization: String) {
        launch {
            // Unlike signup, the success value here is cast directly to CommentLoginResponse
            // instead of being unwrapped from a Response.
            when (val result = repositoryInteractor.loginChatUser2(authorization)) {
                is ResultWrapper.ChatLoginError -> {
                    Timber.tag(tag).d("loginChatUser>${result.error}")
                    view.hideProgress()
                    handleLoginError(result.error)
                }
                is ResultWrapper.Success<*> -> {
                    Timber.tag(tag).d("loginChatUser>${result.value}")
                    view.hideProgress()
                    view.onLoginResponse(result.value as CommentLoginResponse)
                }
            }
        }
    }

    fun logout(authUId: String?) {
        authUId?.let {
            // Sends the logout method without closing the socket. Nothing is sent if authUId is
            // null or the socket has not opened.
            webSocket?.send("""{
            "msg": "method",
            "method": "logout",
            "id":"$it"
        }""")
        }
    }

    override fun getChannelDetailByName(authorization: String, encodedChannelName: String) {
        launch {
            // On error the progress indicator is hidden, but the view gets no error callback.
            when (val result =
                repositoryInteractor.getChatChannelDetail(authorization, encodedChannelName)) {
                is ResultWrapper.GenericError -> {
                    Timber.tag(tag).d("getChatChannels>error [${result.error}]")
                    view.hideProgress()
                }
                is ResultWrapper.Success<*> -> {
                    Timber.tag(tag).d("getChatChannels>success [${result.value}]")
                    view.hideProgress()
                    view.onChannelsLoaded(result.value as ChannelListResponse)
                }
            }
        }
    }

    fun sendMessage(message: String, userId: String, chatRoomId: String?, messageId: String) {
        Timber.tag(tag).d("roomId >$chatRoomId message id >$messageId")
        chatRoomId?.let {
            // Nothing is sent without a room id or an open socket. Only message is JSON-encoded,
            // so He said "hi" goes out as "He said \"hi\"". userId, messageId and chatRoomId are
            // inserted unchanged.
            webSocket?.send(
                """{
    "msg": "method",
    "method": "sendMessage",
    "id": "$userId",
    "params": [
        {
            "_id": "$messageId",
            "rid": "$chatRoomId",
            "msg": ${Gson().toJson(message)}
        }
    ]
}"""
            )
        }
    }

    private fun setWebSocket(webSocket: WebSocket) {
        this.webSocket = webSocket
    }

    private fun setRoomId(roomId: String) {
        this.roomId = roomId
    }

    private fun handleLoginError(throwable: Throwable?) {
        Timber.tag(tag).d("login error >$throwable")
        // Only a 404 counts as ready; an HttpException with code 500, or any other error, is only
        // logged.
        if (throwable is HttpException && throwable.code() == 404) {
            view.onChatReady()
        }
    }

    private fun isCommentSent(text: String): Boolean {
        return try {
            // The only predicate that catches parse errors; it returns false so the chain
            // continues.
            Gson().fromJson(text, CommentSentResponse::class.java).result != null
        } catch (ex: Exception) {
            false
        }
    }

    private fun isConnected(text: String): Boolean {
        val connectResponse = Gson().fromJson(text, ConnectResponse::class.java)
        // The null check covers Gson returning null for empty input.
        return connectResponse != null && connectResponse.msg.equals("connected")
    }

    // on success the created room id becomes the current room
    private fun isRoomCreated(text: String): Boolean {
        val createRoomResponse = Gson().fromJson(text, CreateRoomResponse::class.java)
        // A result frame counts only when it carries a rid. It then sets roomId before the
        // subscribe frame is built, so that frame uses the new id.
        if (createRoomResponse.msg.equals("result") && createRoomResponse.result?.rid != null) {
            val rid = createRoomResponse.result?.rid
            roomId = rid
            view.setChannelId(rid)
            return true
        }
        return false
    }

    private fun isChatHistory(text: String): Boolean {
        // True whenever the result has a messages field, even an empty one.
        return Gson().fromJson(text, ChatHistoryResponse::class.java).result?.messages != null
    }

    private fun isRoomJoined(text: String): Boolean {
        val joinRoomResponse = Gson().fromJson(text, JoinRoomResponse::class.java)
        // Requires a result frame with an id and a token in its result.
        return joinRoomResponse.msg.equals("result") && joinRoomResponse.id != null &&
            joinRoomResponse.result?.token != null
    }

    private fun isLoggedIn(text: String): Boolean {
        // Any frame whose msg is added counts as a login reply, whatever else it carries.
        return Gson().fromJson(text, LoggedInResponse::class.java).msg.equals("added")
    }

    private fun isMessageNotEdited(text: String): Boolean {
        val args = Gson().fromJson(text, MessageResponse::class.java).fields?.args
        // Only the first arg is checked; a frame whose first arg has editedAt set is treated as an
        // edit and dropped.
        return args != null && args[0]?.editedAt == null
    }

    private fun isNoSub(text: String): Boolean {
        val noSubResponse = Gson().fromJson(text, NoSubResponse::class.java)
        // A nosub frame with an id triggers a fresh joinRoom for the current room.
        return noSubResponse.msg.equals("nosub") && noSubResponse.id != null
    }

    private fun isPing(text: String): Boolean {
        val pingResponse = Gson().fromJson(text, PingResponse::class.java)
        return pingResponse != null && pingResponse.msg.equals("ping")
    }

    private fun isSubscribeReady(text: String): Boolean {
        val subscribeResponse = Gson().fromJson(text, SubscribeResponse::class.java)
        // A ready frame with subs triggers loadHistory for the current room.
        return subscribeResponse.msg.equals("ready") && subscribeResponse.subs != null
    }

}
