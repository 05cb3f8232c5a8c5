/*
 * Runs a comment sheet over a WebSocket that speaks a JSON protocol of connect, method calls,
 * subscriptions and ping/pong, plus three repository calls (login, register, channel lookup) whose
 * flows are collected in viewModelScope. connectWithCommentRobot opens a socket whose listener
 * tests each text frame against a chain of Gson models and replies with the next packet: log in,
 * find or create the room, join, subscribe, then load history. connectWithRealUserId runs a
 * shorter chain for a room id it is given. Both listeners store their socket in the shared
 * webSocket field, which the send methods use. Results leave through LiveData fields and a Boolean
 * channel read as channelFlow.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.model.ChatHistoryResponse
import com.veltevia.mirevio.view.model.CommentSentResponse
import com.veltevia.mirevio.view.model.ConnectResponse
import com.veltevia.mirevio.view.model.CreateRoomResponse
import com.veltevia.mirevio.view.model.Fields
import com.veltevia.mirevio.view.model.InvalidRoomResponse
import com.veltevia.mirevio.view.model.JoinRoomResponse
import com.veltevia.mirevio.view.model.LoggedInResponse
import com.veltevia.mirevio.view.model.MessageResponse
import com.veltevia.mirevio.view.model.NoSubResponse
import com.veltevia.mirevio.view.model.PingResponse
import com.veltevia.mirevio.view.model.RoomListResponse
import com.veltevia.mirevio.view.model.SubscribeResponse
import com.veltevia.mirevio.view.repository.CommentsSheetRepository
import com.veltevia.ottandroidbuildvariant.utils.findRoomIdByName
import com.google.gson.Gson

import dagger.hilt.android.lifecycle.HiltViewModel

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

import okio.ByteString

import org.json.JSONObject

/**
 * The socket listeners write LiveData only through postValue, because OkHttp calls them on its own
 * threads rather than the main thread. Work that must run on the main thread is started from those
 * listeners with MainScope or viewModelScope.
 */
@HiltViewModel
class CommentsSheetViewModel @Inject constructor(
    private val repository: CommentsSheetRepository
) : ViewModel() {
    private val logTag = "CommentsSheetViewModel"
    /**
     * Holds the current room. It is posted from three places: the "added" frame (the room name), a
     * room list update (the id found by name, possibly null) and a created-room reply (the new
     * rid). The joinRoom, sub and loadHistory packets read its value back.
     */
    private val roomIdLiveData = MutableLiveData<String>()
    /**
     * With BUFFERED capacity, a sender does not suspend while no collector is running, until the
     * buffer fills.
     */
    internal val channel = Channel<Boolean>(Channel.BUFFERED)
    /**
     * receiveAsFlow hands each element to only one collector. If two collectors read channelFlow,
     * they split the values between them rather than each seeing all of them.
     */
    private val messageFlow: Flow<Boolean> = channel.receiveAsFlow()
    internal val connectionStateLiveData = MutableLiveData<CommentSignupResponse?>()
    /**
     * Declared var, like roomNameLiveData, responseLiveData and subscriptionLiveData. Assigning a
     * new instance would leave observers attached to the old one, because the public getter
     * returns whatever the field holds at the time it is read.
     */
    internal var roomLiveData = MutableLiveData<BaseErrorRes?>()
    internal val loadHistoryLiveData = MutableLiveData<CommentLoginResponse?>()
    internal var roomNameLiveData = MutableLiveData<BaseErrorRes?>()
    internal val messageLiveData = MutableLiveData<ChannelListResponse?>()
    internal var responseLiveData = MutableLiveData<BaseErrorRes?>()
    internal var subscriptionLiveData = MutableLiveData<MessageResponse?>()
    internal val commentLiveData = MutableLiveData<List<ArgsItem?>?>()

    /**
     * These getters return the same MutableLiveData objects, not read-only views, so callers can
     * post to them as well as observe them.
     */
    val roomId: MutableLiveData<String>
        get() = roomIdLiveData
    val connectionState: MutableLiveData<CommentSignupResponse?>
        get() = connectionStateLiveData
    val roomState: MutableLiveData<BaseErrorRes?>
        get() = roomLiveData
    val loadHistoryState: MutableLiveData<CommentLoginResponse?>
        get() = loadHistoryLiveData
    val roomNameState: MutableLiveData<BaseErrorRes?>
        get() = roomNameLiveData
    val messageState: MutableLiveData<ChannelListResponse?>
        get() = messageLiveData
    val responseState: MutableLiveData<BaseErrorRes?>
        get() = responseLiveData
    val subscriptionState: MutableLiveData<MessageResponse?>
        get() = subscriptionLiveData
    val commentState: MutableLiveData<List<ArgsItem?>?>
        get() = commentLiveData

    /**
     * One client is shared by every instance of this view model. Both connect methods and the
     * reconnect in onFailure open their sockets on it.
     */
    companion object {
        /**
         * The five-second limit covers establishing the connection only. No read or ping interval
         * is set here, so keep-alive depends on answering the server's ping frames.
         */
        private val httpClient = OkHttpClient().newBuilder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .build()

        fun getClient(): OkHttpClient {
            return httpClient
        }
    }

    /**
     * Null until a socket opens. updateMessage, deleteMessage, sendMessage, logout, disconnect and
     * onCleared all use safe calls, so before then they do nothing.
     */
    private var webSocket: WebSocket? = null
    val channelFlow: Flow<Boolean>
        get() = messageFlow

    /**
     * Returns the launched Job. The catch operator handles exceptions thrown upstream by the
     * repository flow, not exceptions thrown inside the collector. Both handlers receive this view
     * model.
     */
    fun login() = viewModelScope.launch {
        repository.login()
            .catch(CommentsSheetViewModelLoginClosure1x1(this@CommentsSheetViewModel))
            .collect(CommentsSheetViewModelLoginClosure1x2(this@CommentsSheetViewModel))
    }

    /**
     * Same shape as login: the repository flow is caught and collected in viewModelScope, so the
     * collection is cancelled when the view model is cleared.
     */
    fun register() = viewModelScope.launch {
        repository.register()
            .catch(CommentsSheetViewModelRegisterClosure1x1(this@CommentsSheetViewModel))
            .collect(CommentsSheetViewModelRegisterClosure1x2(this@CommentsSheetViewModel))
    }

    /**
     * The name is passed to the repository unchanged; any encoding is the caller's job.
     */
    fun getChannelDetailByName(encodedChannelName: String) = viewModelScope.launch {
        repository.getChannelDetailByName(encodedChannelName)
            .catch(CommentsSheetViewModelGetChannelDetailByNameClosure1x1(this@CommentsSheetViewModel))
            .collect(CommentsSheetViewModelGetChannelDetailByNameClosure1x2(this@CommentsSheetViewModel))
    }

    /**
     * subscribed and noRoom only decide what happens when a join-room result (a result carrying a
     * token) arrives. userId is reused as the id of every packet sent. The socket is stored in
     * webSocket only when onOpen runs.
     */
    fun connectWithCommentRobot(
        url: String,
        userId: String,
        userName: String,
        passwordDigest: String,
        roomName: String,
        subscribed: Boolean,
        noRoom: Boolean
    ) {
        val request: Request = Request.Builder()
            .url(url)
            .build()

        val listener = object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            }

            // Answers the peer's close with the normal code 1000. cancel() then drops the socket
            // at once instead of waiting for the close handshake to finish.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                webSocket.cancel()
            }

            // While the view model is active, every failure opens a new socket with the same
            // request and listener. The new socket runs onOpen again and sends a fresh connect.
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                // reconnect with the same request
                if (viewModelScope.isActive) getClient().newWebSocket(request, this)
            }

            // Every frame goes through the classifiers in a fixed order, and each classifier
            // parses the frame again into its own model. A frame that fits several models takes
            // the first matching branch, so reordering the checks changes the protocol flow.
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Rewrites every "$date" in the frame to "date" before parsing, so such keys reach
                // the models as date. The replacement also applies inside message text.
                val json = text.replace("\$date", "date")

                // reply to ping
                val isPing = isPing(json)
                if (isPing) {
                    // The pong is sent before any other check, and the handler returns, so a ping
                    // never falls through to the room logic.
                    val pong = "{\"msg\":\"pong\"}"
                    webSocket.send(pong)
                    return
                }

                // before the connect reply arrives, follow the room flow; on connect, log in (with username)
                if (!isConnected(json)) {
                    // Any msg containing "added" stores the room name itself in roomIdLiveData.
                    // Later packets that read that LiveData therefore use the name until an id
                    // replaces it.
                    if (isUserAdded(json)) {
                        roomIdLiveData.postValue(roomName)
                        return
                    }

                    // History is checked before new messages. Even if a history frame also carried
                    // fields.args, it is still handled as history.
                    if (hasChatMessages(json)) {
                        val chatHistoryResponse: ChatHistoryResponse =
                            Gson().fromJson(json, ChatHistoryResponse::class.java)

                        // no result
                        val result = chatHistoryResponse.result ?: return

                        // MainScope is created fresh for each frame and is not tied to
                        // viewModelScope, so this coroutine is not cancelled by onCleared.
                        MainScope().launch(
                            block = CommentsSheetViewModelConnectWithCommentRobotWebSocketListenerCoinPriceOnMessageClosure1x1x1(
                                this@CommentsSheetViewModel,
                                result
                            )
                        )
                        return
                    }

                    if (isNewMessage(json)) {
                        // A frame whose fields is null is dropped. isNewMessage already required
                        // args to be non-null, which implies fields was present.
                        val fields = Gson().fromJson(json, MessageResponse::class.java).fields
                            ?: return
                        MainScope().launch(
                            block = CommentsSheetViewModelConnectWithCommentRobotWebSocketListenerCoinPriceOnMessageClosure1x2x1(
                                this@CommentsSheetViewModel,
                                fields
                            )
                        )
                        return
                    }

                    // Built for every frame that gets this far. It is sent on an invalid-room
                    // error, on a join-room result when both subscribed and noRoom are true, and
                    // when the room list holds no room with this name.
                    val createChannel =
                        "{\n" +
                                "    \"msg\": \"method\",\n" +
                                "    \"method\": \"createChannel\",\n" +
                                "    \"id\": \"$userId\",\n" +
                                "    \"params\": [\n" +
                                "        \"$roomName\",\n" +
                                "        [\"[]\", \"$userId\"],\n" +
                                "        false\n" +
                                "    ]\n" +
                                "}"

                    if (isInvalidRoom(json)) {
                        webSocket.send(createChannel)
                        return
                    }

                    // room to subscribe when it is not the stored room id
                    var subscribeTarget: String? = null
                    // On a bare join reply, the handler continues to the sub packet with
                    // subscribeTarget still null, so it subscribes to the stored id. If nothing is
                    // stored yet, it returns instead.
                    if (isJoinedRoom(json)) {
                        if (roomIdLiveData.value == null) {
                            return
                        }
                    } else if (isJoinRoomResult(json)) {
                        // Example: subscribed = true and noRoom = true creates the channel.
                        // subscribed = false and noRoom = true subscribes straight to roomName.
                        // noRoom = false asks for the room list whatever subscribed is.
                        if (subscribed && noRoom) {
                            webSocket.send(createChannel)
                            return
                        }

                        // didn't join room at first so called joinRoom,
                        // joinRoom return result with roomId then subscribing for room message
                        if (!noRoom) {
                            // will get the roomId
                            val rooms = "{\n" +
                                    "    \"msg\": \"method\",\n" +
                                    "    \"method\": \"rooms/get\",\n" +
                                    "    \"id\": \"$userId\",\n" +
                                    "    \"params\": [ { \"\$date\": 1480377601 } ]\n" +
                                    "}"
                            // The reply to this request returns as a result with an update list,
                            // which the isRoomListUpdate branch below handles.
                            webSocket.send(rooms)
                            return
                        } else {
                            // With noRoom set and subscribed clear, the room name itself is used
                            // as the subscription target.
                            subscribeTarget = roomName
                        }
                    } else if (isRoomListUpdate(json)) {
                        // The lookup result is posted even when it is null.
                        val listedRoomId = findRoomIdByName(roomName, json)
                        roomIdLiveData.postValue(listedRoomId)
                        // Comparing toString() with "null" catches both a null id and the literal
                        // text "null". Either one leads to creating the channel instead of
                        // subscribing.
                        if (listedRoomId.toString() == "null") {
                            webSocket.send(createChannel)
                            return
                        }
                        subscribeTarget = listedRoomId
                    } else if (isSubscribed(json)) {

                        // The room id is read from roomIdLiveData.value when the packet is built.
                        // With nothing stored, the interpolation writes the text null into params.
                        val loadHistory = "{\n" +
                                "    \"msg\": \"method\",\n" +
                                "    \"method\": \"loadHistory\",\n" +
                                "    \"id\": \"$userId\",\n" +
                                "    \"params\": [ \"${roomIdLiveData.value}\", null, 50, { \"\$date\": 1631948317 } ]\n" +
                                "}"

                        // The history reply comes back as a frame with result.messages, which the
                        // hasChatMessages branch above routes to the main-thread handler.
                        webSocket.send(loadHistory)
                        return

                    } else if (isRoomCreated(json)) {
                        // the new room id has been posted; subscribe to it below
                        subscribeTarget = Gson().fromJson(json, CreateRoomResponse::class.java).result?.rid
                    } else if (isNoSub(json)) {
                        // Sent when the server reports nosub. The room id comes from
                        // roomIdLiveData.value, so a missing id is sent as the text null.
                        val joinRoom = "{\n" +
                                "    \"msg\": \"method\",\n" +
                                "    \"method\": \"joinRoom\",\n" +
                                "    \"id\": \"$userId\",\n" +
                                "    \"params\": [\n" +
                                "        \"${roomIdLiveData.value}\"\n" +
                                "    ]\n" +
                                "}"

                        webSocket.send(joinRoom)
                        return
                    } else {
                        // Frames that match no branch, such as a successful method result without
                        // a recognised shape, get no reply.
                        return
                    }

                    // subscribeTarget carries the id directly. postValue applies its value later
                    // on the main thread, so roomIdLiveData.value may still hold the old room
                    // right after isRoomCreated or the list lookup posted a new one.
                    val subscribeRoom = "{\n" +
                            "    \"msg\": \"sub\",\n" +
                            "    \"id\": \"$userId\",\n" +
                            "    \"name\": \"stream-room-messages\",\n" +
                            "    \"params\":[\n" +
                            "        \"${subscribeTarget ?: roomIdLiveData.value}\",\n" +
                            "        false\n" +
                            "    ]\n" +
                            "}"

                    webSocket.send(subscribeRoom)
                    return
                }

                // Reached only for the connected reply. The digest is sent exactly as the caller
                // supplied it, labelled sha-256. userName and passwordDigest are placed into the
                // JSON without escaping.
                val loginWithUserName = "{\n" +
                        "    \"msg\": \"method\",\n" +
                        "    \"method\": \"login\",\n" +
                        "    \"id\":\"$userId\",\n" +
                        "    \"params\":[\n" +
                        "        {\n" +
                        "            \"user\": { \"username\": \"$userName\" },\n" +
                        "            \"password\": {\n" +
                        "                \"digest\": \"$passwordDigest\",\n" +
                        "                \"algorithm\":\"sha-256\"\n" +
                        "            }\n" +
                        "        }\n" +
                        "    ]\n" +
                        "}"

                webSocket.send(loginWithUserName)
                return
            }

            // Binary frames are ignored; the protocol here is text only.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            }

            // On a reconnect from onFailure, the new socket replaces the old one here, so the send
            // methods follow the latest connection.
            override fun onOpen(webSocket: WebSocket, response: Response) {
                this@CommentsSheetViewModel.webSocket = webSocket

                // The server's connected reply to this handshake is what triggers the login packet
                // above.
                val connect = "{\n" +
                        "    \"msg\": \"connect\",\n" +
                        "    \"version\": \"1\",\n" +
                        "    \"support\": [\"1\"]\n" +
                        "}"
                webSocket.send(connect)
            }
        }

        // The returned socket is not kept here. Until onOpen assigns webSocket, the send methods
        // see either null or an earlier socket.
        httpClient.newWebSocket(request, listener)
    }


    /**
     * Uses contains, so any msg text that includes "connected" matches. The safe calls cover a
     * null parse result.
     */
    private fun isConnected(json: String): Boolean {
        val connectResponse = Gson().fromJson(json, ConnectResponse::class.java)
        return connectResponse?.msg?.contains("connected") ?: false
    }

    /**
     * A null msg becomes an empty string and never matches.
     */
    private fun isUserAdded(json: String): Boolean {
        val loggedInResponse: LoggedInResponse = Gson().fromJson(json, LoggedInResponse::class.java)
        return loggedInResponse.msg.orEmpty().contains("added")
    }

    /**
     * Only the first element of args is examined. A non-null editedAt on it marks the frame as an
     * edit, which connectWithRealUserId routes separately.
     */
    private fun hasEditedAt(json: String): Boolean {
        val messageResponse: MessageResponse =
            Gson().fromJson(json, MessageResponse::class.java)
        val fields: Fields? = messageResponse.fields
        val args: List<ArgsItem?>? = fields?.args
        val item: ArgsItem? = args?.get(0)
        val editedAt = item?.editedAt

        return editedAt != null
    }

    /**
     * This is the complement of hasEditedAt for frames that have args. Example: args [{editedAt:
     * null}] is new, and [{editedAt: {...}}] is not.
     */
    private fun isNewMessage(json: String): Boolean {
        val messageResponse: MessageResponse =
            Gson().fromJson(json, MessageResponse::class.java)
        val fields: Fields? = messageResponse.fields
        val args: List<ArgsItem?>? = fields?.args
        val item: ArgsItem? = args?.get(0)
        val editedAt = item?.editedAt
        return args != null && editedAt == null
    }

    /**
     * Both a "nosub" msg and a non-null id are required.
     */
    private fun isNoSub(json: String): Boolean {
        val noSubResponse = Gson().fromJson(json, NoSubResponse::class.java)
        return noSubResponse.msg.orEmpty().contains("nosub") && noSubResponse.id != null
    }

    /**
     * A "ready" msg alone is not enough; the subs list must be present too.
     */
    private fun isSubscribed(json: String): Boolean {
        val subscribeResponse: SubscribeResponse = Gson().fromJson(json, SubscribeResponse::class.java)

        return subscribeResponse.msg.orEmpty().contains("ready")
                && subscribeResponse.subs != null
    }

    /**
     * The length test runs on the parsed object's toString, not on the raw frame. Its outcome
     * therefore depends on how JoinRoomResponse renders itself.
     */
    private fun isJoinedRoom(json: String): Boolean {
        val joinRoomResponse: JoinRoomResponse = Gson().fromJson(
            json,
            JoinRoomResponse::class.java
        )
        val result = joinRoomResponse.msg.orEmpty()
        val isJoinRoomResult =
            result.contains("result") && joinRoomResponse.id != null
        // a bare join reply is short; longer results carry more data
        return isJoinRoomResult && joinRoomResponse.toString().length < 70
    }

    /**
     * This predicate has a side effect: on a match it posts the new rid to roomIdLiveData before
     * returning true.
     */
    private fun isRoomCreated(json: String): Boolean {
        val createRoomResponse = Gson().fromJson(json, CreateRoomResponse::class.java)
        return if (createRoomResponse.msg.orEmpty().contains("result")
            && createRoomResponse.result?.rid != null
        ) {
            roomIdLiveData.postValue(createRoomResponse.result?.rid)
            true
        } else {
            false
        }
    }

    /**
     * Matches any frame whose result holds a messages list, even an empty one.
     */
    private fun hasChatMessages(json: String): Boolean {
        val chatHistoryResponse: ChatHistoryResponse =
            Gson().fromJson(json, ChatHistoryResponse::class.java)
        val messages = chatHistoryResponse.result?.messages

        return messages != null
    }

    /**
     * Compares the error's own error code to the exact string "error-invalid-room".
     */
    private fun isInvalidRoom(json: String): Boolean {
        val errorResponse = Gson().fromJson(json, InvalidRoomResponse::class.java)
        return errorResponse.error != null && errorResponse.error?.error == "error-invalid-room"
    }

    /**
     * Unlike isJoinedRoom, this requires result.token, which separates it from a bare join reply.
     */
    private fun isJoinRoomResult(json: String): Boolean {
        val joinRoomResponse: JoinRoomResponse = Gson().fromJson(
            json,
            JoinRoomResponse::class.java
        )
        val result = joinRoomResponse.msg.orEmpty()
        return result.contains("result")
                && joinRoomResponse.id != null
                && joinRoomResponse.result?.token != null
    }

    /**
     * Uses contains, so "pong" does not match but any msg containing "ping" does.
     */
    private fun isPing(message: String): Boolean {
        val pingResponse = Gson().fromJson(message, PingResponse::class.java)
        return pingResponse?.msg?.contains("ping") ?: false
    }

    /**
     * A boolean result (true or false) counts as a sent comment. Any other result, such as the
     * login reply's object, fails to parse and yields false instead of throwing.
     */
    private fun isCommentSent(json: String) =
        try {
            // A parsed null or a null result falls through to the second run and gives false.
            Gson().fromJson(
                json,
                CommentSentResponse::class.java
            )?.result?.run {
                true
            } ?: run {
                false
            }
        } catch (e: Exception) {
            false
        }

    /**
     * A "result" msg counts as a room list only when result.update is present.
     */
    private fun isRoomListUpdate(json: String): Boolean {
        val roomUpdateResponse: RoomListResponse =
            Gson().fromJson(json, RoomListResponse::class.java)

        return roomUpdateResponse.msg.orEmpty().contains("result")
                && roomUpdateResponse.result?.update != null
    }

    /**
     * JSONObject.quote adds the surrounding quotes and escapes the text. Example: He said "hi"
     * becomes "He said \"hi\"". The ids are inserted raw, so null ids are sent as the text null.
     */
    fun updateMessage(userId: String, message: String, roomId: String?, messageId: String?) {
        val updateMessage = "{\n" +
                "    \"msg\": \"method\",\n" +
                "    \"method\": \"updateMessage\",\n" +
                "    \"id\": \"$userId\",\n" +
                "    \"params\": [\n" +
                "        {\n" +
                "            \"_id\": \"$messageId\",\n" +
                "            \"rid\": \"$roomId\",\n" +
                "            \"msg\": ${JSONObject.quote(message)}\n" +
                "        }\n" +
                "    ]\n" +
                "}"

        // OkHttp queues the frame and sends it in the background. Its Boolean return, ignored
        // here, is false once the socket is closing or closed.
        webSocket?.send(updateMessage)
    }

    /**
     * Only the message id is sent; no room id goes with the delete.
     */
    fun deleteMessage(userId: String?, messageId: String?) {
        val updateMessage = "{\n" +
                "    \"msg\": \"method\",\n" +
                "    \"method\": \"deleteMessage\",\n" +
                "    \"id\": \"$userId\",\n" +
                "    \"params\": [\n" +
                "        {\n" +
                "            \"_id\": \"$messageId\"\n" +
                "        }\n" +
                "    ]\n" +
                "}"

        webSocket?.send(updateMessage)
    }

    /**
     * The field is not cleared afterwards. Later send calls reach the closed socket, and OkHttp
     * refuses them.
     */
    fun disconnect() {
        webSocket?.close(1000, "bye")
    }

    /**
     * Closing before super.onCleared() ends the socket. Once viewModelScope is cancelled, the
     * isActive check in onFailure stops the reconnect loop of connectWithCommentRobot.
     */
    override fun onCleared() {
        webSocket?.close(1000, null)
        super.onCleared()
    }

    /**
     * Nothing is sent for a null userId. The logout packet carries no params.
     */
    fun logout(userId: String?) {
        userId?.let {
            val logout = "{\n" +
                    "            \"msg\": \"method\",\n" +
                    "            \"method\": \"logout\",\n" +
                    "            \"id\":\"$it\"\n" +
                    "        }"
            webSocket?.send(logout)
        }
    }

    /**
     * Nothing is sent without a roomId. The caller supplies messageId, which becomes the new
     * message's _id.
     */
    fun sendMessage(message: String, userId: String, roomId: String?, messageId: String) {
        roomId?.let {
            val messagePacket = "{\n" +
                    "    \"msg\": \"method\",\n" +
                    "    \"method\": \"sendMessage\",\n" +
                    "    \"id\": \"$userId\",\n" +
                    "    \"params\": [\n" +
                    "        {\n" +
                    "            \"_id\": \"$messageId\",\n" +
                    "            \"rid\": \"$roomId\",\n" +
                    "            \"msg\": ${JSONObject.quote(message)}\n" +
                    "        }\n" +
                    "    ]\n" +
                    "}"

            webSocket?.send(messagePacket)
        }
    }

    /**
     * Differs from connectWithCommentRobot in three ways: the room id is given instead of looked
     * up, the previous socket is closed first, and onFailure does not reconnect.
     */
    fun connectWithRealUserId(
        url: String,
        userId: String,
        userName: String,
        passwordDigest: String,
        roomId: String,
    ) {
        val request: Request = Request.Builder()
            .url(url)
            .build()

        // Closes any earlier socket with the normal code 1000 before the new one replaces it in
        // the field.
        webSocket?.close(1000, null)
        // The field is set as soon as the socket is created, before it opens. onOpen later assigns
        // the same socket again.
        webSocket = httpClient.newWebSocket(request, object : WebSocketListener() {
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            }

            // Same close handling as the other listener: reply with 1000, then cancel immediately.
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
                webSocket.close(1000, null)
                webSocket.cancel()
            }

            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            }

            // Sequence: connected leads to login, added to joinRoom, a token result to subscribe,
            // and ready to loadHistory. Sent-comment, edit, history and new-message frames are
            // handed to main-thread handlers instead of being answered.
            override fun onMessage(webSocket: WebSocket, text: String) {
                val json = text.replace("\$date", "date")

                // reply to ping
                val isPing = isPing(json)
                if (isPing) {
                    val pong = "{\"msg\":\"pong\"}"
                    webSocket.send(pong)
                    return
                }

                // login (with username)
                var messagePacket = ""
                // messagePacket starts empty. Every branch that does not return assigns it, so the
                // send at the end never gets the empty string.
                if (isConnected(json)) {
                    messagePacket = "{\n" +
                            "    \"msg\": \"method\",\n" +
                            "    \"method\": \"login\",\n" +
                            "    \"id\":\"$userId\",\n" +
                            "    \"params\":[\n" +
                            "        {\n" +
                            "            \"user\": { \"username\": \"$userName\" },\n" +
                            "            \"password\": {\n" +
                            "                \"digest\": \"$passwordDigest\",\n" +
                            "                \"algorithm\":\"sha-256\"\n" +
                            "            }\n" +
                            "        }\n" +
                            "    ]\n" +
                            "}"
                } else if (isUserAdded(json)) {
                    // Joins the roomId passed to this method, not the value in roomIdLiveData.
                    val joinRoom = "{\n" +
                            "    \"msg\": \"method\",\n" +
                            "    \"method\": \"joinRoom\",\n" +
                            "    \"id\": \"$userId\",\n" +
                            "    \"params\": [\n" +
                            "        \"$roomId\"\n" +
                            "    ]\n" +
                            "}"
                    messagePacket = joinRoom
                } else if (isCommentSent(json).also {
                        // The predicate is evaluated first, and also then runs the side effect
                        // before the branch returns. The frame is parsed a second time to reach
                        // its result.
                        if (it) {
                            Gson().fromJson(
                                json,
                                CommentSentResponse::class.java
                            ).result?.run {
                                MainScope().launch(
                                    block = CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x1x1(
                                        this@CommentsSheetViewModel
                                    )
                                )
                            }
                        }
                    }) {
                    // Checked before the edit, history and message branches, so a boolean result
                    // never reaches them.
                    return
                } else if (hasEditedAt(json)) {
                    // The whole MessageResponse is handed over, not just fields as in the
                    // new-message branch.
                    Gson().fromJson(json, MessageResponse::class.java)?.run {
                        MainScope().launch(
                            block = CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x2x1(
                                this@CommentsSheetViewModel,
                                this@run
                            )
                        )
                    }
                    return
                } else if (hasChatMessages(json).also {
                        // Checked before isNewMessage, so a history reply is never treated as a
                        // single new message.
                        if (it) {
                            Gson().fromJson(
                                json,
                                ChatHistoryResponse::class.java
                            ).result?.run {
                                MainScope().launch(
                                    block = CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x3x1(
                                        this@CommentsSheetViewModel,
                                        this@run
                                    )
                                )
                            }
                        }
                    }) {
                    return
                } else if (isNewMessage(json).also {
                        if (it) {
                            // Only fields is passed on. A null fields means no coroutine is
                            // launched, though the branch still returns.
                            Gson().fromJson(json, MessageResponse::class.java).fields?.run {
                                MainScope().launch(
                                    block = CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x4x1(
                                        this@CommentsSheetViewModel,
                                        this@run
                                    )
                                )
                            }
                        }
                    }) {
                    return
                } else if (isJoinRoomResult(json)) {
                    // The token-bearing result answers the login. Subscribing here uses the given
                    // roomId.
                    messagePacket = "{\n" +
                            "    \"msg\": \"sub\",\n" +
                            "    \"id\": \"$userId\",\n" +
                            "    \"name\": \"stream-room-messages\",\n" +
                            "    \"params\":[\n" +
                            "        \"$roomId\",\n" +
                            "        false\n" +
                            "    ]\n" +
                            "}"
                } else if (isSubscribed(json).also {
                        if (it) {
                            // Unlike the MainScope launches above, this one runs in
                            // viewModelScope, so it is cancelled when the view model is cleared.
                            viewModelScope.launch(
                                block = CommentsSheetViewModelConnectWithRealUserIdWebSocketListenerCoinPriceOnMessageClosure1x5(
                                    this@CommentsSheetViewModel
                                )
                            )
                        }
                    }) {
                    // Once subscribed, the room's last 50 messages are asked for (the history
                    // branch above shows them).
                    messagePacket = "{\n" +
                            "    \"msg\": \"method\",\n" +
                            "    \"method\": \"loadHistory\",\n" +
                            "    \"id\": \"$userId\",\n" +
                            "    \"params\": [ \"$roomId\", null, 50, { \"\$date\": 1631948317 } ]\n" +
                            "}"
                } else return

                // Sends the one packet chosen by the branch above; each frame triggers at most one
                // reply.
                webSocket.send(messagePacket)
            }

            // Binary frames are ignored here as well.
            override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            }

            override fun onOpen(webSocket: WebSocket, response: Response) {
                this@CommentsSheetViewModel.webSocket = webSocket

                // The same connect handshake as the other listener. Its connected reply starts the
                // login branch above.
                val connect = "{\n" +
                        "    \"msg\": \"connect\",\n" +
                        "    \"version\": \"1\",\n" +
                        "    \"support\": [\"1\"]\n" +
                        "}"
                webSocket.send(connect)
            }
        })
    }

}
