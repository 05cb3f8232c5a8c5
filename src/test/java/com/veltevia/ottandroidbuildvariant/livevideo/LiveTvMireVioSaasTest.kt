package com.veltevia.ottandroidbuildvariant.livevideo

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.AppTestSupport.tap
import com.veltevia.ottandroidbuildvariant.AppTestSupport.waitUntil
import com.veltevia.ottandroidbuildvariant.BackendTest
import com.veltevia.ottandroidbuildvariant.livechat.LiveChatContact
import com.veltevia.ottandroidbuildvariant.livechat.LiveChatInteractorImpl
import com.veltevia.ottandroidbuildvariant.livechat.presenter.LiveChatPresenterImpl
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.user_profile.SignedInUser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.lang.reflect.Proxy

/** The live screen of the mireVioSaas build: its chat, its ads and its offer to a viewer without a subscription. */
@RunWith(RobolectricTestRunner::class)
class LiveTvMireVioSaasTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    /** A signed-in viewer without a subscription opens the channel, as a channel link does; it plays. */
    private fun openChannel(msisdn: String, slug: String): ActivityController<LiveVideoActivity> {
        SignedInUser.login(server, msisdn)
        LiveVideoActivity.start(app, slug, null)
        val controller = Robolectric.buildActivity(LiveVideoActivity::class.java, AppTestSupport.nextActivity(LiveVideoActivity::class.java)).setup()
        assertTrue(waitUntil({ controller.get().getPlayer()?.currentItem != null }, 10000))
        return controller
    }

    /** A chat view that hands the arguments of each call of the named method to record, and ignores the others. */
    private fun chatView(name: String, record: (Array<out Any?>) -> Unit) =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(LiveChatContact.LiveChatView::class.java)) { _, method, args ->
            if (method.name == name) record(args ?: emptyArray())
            null
        } as LiveChatContact.LiveChatView

    /** On a phone whose screen holds the chat's messages below the player. */
    @Test @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    fun liveChatRefusesABlankMessageAndSendsOneToTheRoom() {
        val activity = openChannel("8801712345681", "kids-corner").get()
        tap(activity.findViewById(R.id.ibLiveChat))
        val chat = activity.findViewById<View>(R.id.fcvLiveChatContainer)
        assertTrue(waitUntil({ chat.findViewById<View>(R.id.tvWelcomeMessage)?.isShown == true }, 10000))  // the room is empty
        val input = chat.findViewById<EditText>(R.id.etTypedMessage)
        input.setText("   ")
        tap(chat.findViewById(R.id.ibSendMessage))
        assertEquals("   ", input.text.toString())  // not sent
        input.setText("Hello from the sofa")
        tap(chat.findViewById(R.id.ibSendMessage))
        val list = chat.findViewById<RecyclerView>(R.id.rvChatMessages)
        assertTrue(waitUntil({ list.adapter?.itemCount == 1 && list.findViewHolderForAdapterPosition(0) != null }, 10000))
        assertEquals(listOf("Hello from the sofa"), server.chatMessages("kids-corner"))  // the blank one never reached it
        assertEquals("Hello from the sofa", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvMessage).text.toString())
    }

    /** The rule the chat's view rests on: a frame the socket hands on after the chat's view is gone (the fragment
     *  cancels the presenter's coroutines with its view) reaches no view. The stand-in cannot time a frame between the
     *  two, so the socket's listener is handed the frame directly. */
    @Test
    fun aChatFrameThatComesAfterTheChatsViewIsGoneIsDropped() {
        val shown = ArrayList<Any?>()
        val view = chatView("showMessages") { shown.add(it[0]) }
        var listener: WebSocketListener? = null
        val socket = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(WebSocket::class.java)) { _, _, _ -> false } as WebSocket
        val client = object : OkHttpClient() {
            override fun newWebSocket(request: Request, socketListener: WebSocketListener): WebSocket = socket.also { listener = socketListener }
        }
        val presenter = LiveChatPresenterImpl(client, view, LiveChatInteractorImpl())
        presenter.connectRocketChat("ws://127.0.0.1/websocket", "u1", "viewer", "digest", "kids-corner", true)
        val frame = """{"msg":"changed","collection":"stream-room-messages","id":"id","fields":{"eventName":"kids-corner","args":[{"_id":"m1","rid":"kids-corner","msg":"Goal!","u":{"_id":"u2","username":"rina.k"}}]}}"""
        listener!!.onMessage(socket, frame)
        assertTrue(waitUntil({ shown.size == 1 }, 10000))
        presenter.cancelCoroutines()
        listener!!.onMessage(socket, frame)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, shown.size)
    }

    /** The rule the chat's sign-up rests on: a register call that meets a dropped connection reaches the view as a
     *  register error. The stand-in has no such failure, so once the app has started (its calls carry the country the
     *  splash detects) the API base points at a local server that drops each connection, for this test only. */
    @Test
    fun aChatRegisterCallThatLosesItsConnectionReachesTheViewAsAnError() {
        assertNotNull(AppTestSupport.startApp(AppTestSupport.WAIT_MS))
        val errors = ArrayList<Any?>()
        val view = chatView("onRegisterError") { errors.add(it[0]) }
        val dropping = MockWebServer()
        dropping.dispatcher = object : Dispatcher() {
            override fun peek() = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)  // read as a connection opens
            override fun dispatch(request: RecordedRequest) = peek()
        }
        System.setProperty(Config.API_BASE_PROPERTY, dropping.url("/").toString())
        try {
            LiveChatPresenterImpl(OkHttpClient(), view, LiveChatInteractorImpl()).registerChatUser("token")
            assertTrue(waitUntil({ errors.size == 1 }, AppTestSupport.WAIT_MS))
            assertEquals(false, (errors[0] as ChatRegisterErrorRes).success)
        } finally {
            System.setProperty(Config.API_BASE_PROPERTY, server.baseUrl())
            dropping.shutdown()
        }
    }

    /** The rule the chat's panel rests on: a normal close that the server starts reaches the view once OkHttp has
     *  answered it (the panel closes). The stand-in never starts one, so a local server closes the socket once open. */
    @Test
    fun aNormalCloseFromTheChatServerReachesTheView() {
        var closed = false
        val view = chatView("onClose") { closed = true }
        val chatServer = MockWebServer()
        chatServer.enqueue(MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                webSocket.close(1000, null)
            }
        }))
        try {
            LiveChatPresenterImpl(OkHttpClient(), view, LiveChatInteractorImpl())
                .connectRocketChat(chatServer.url("/websocket").toString(), "u1", "viewer", "digest", "kids-corner", true)
            assertTrue(waitUntil({ closed }, AppTestSupport.WAIT_MS))
        } finally {
            chatServer.shutdown()
        }
    }

    /** The live screen loads its banner and interstitial ads; with no fill the banner's place closes, the channel plays,
     *  and the offer to remove ads shows under the player. */
    @Test
    fun liveScreenPlaysTheChannelWhenNoAdFills() {
        val activity = openChannel("8801712345682", "delta-news-24").get()
        val banner = activity.findViewById<View>(R.id.admobVideoDetails)
        assertTrue(waitUntil({ banner.visibility == View.GONE }, 10000))  // no fill
        assertTrue(waitUntil({ activity.getPlayer()!!.isPlaying }, 10000))
        AppTestSupport.assertShown(activity.findViewById(R.id.btnRemoveAds))
    }

    /** A viewer without a subscription who opens a subscription channel is sent to the packages, where this build
     *  marks the highlighted one, and the live screen closes. */
    @Test
    fun subscriptionChannelSendsAViewerWithoutOneToThePackages() {
        SignedInUser.login(server, "8801712345683")
        LiveVideoActivity.start(app, "green-field-sports", null)
        val controller = Robolectric.buildActivity(LiveVideoActivity::class.java, AppTestSupport.nextActivity(LiveVideoActivity::class.java)).setup()
        val packages = Robolectric.buildActivity(SubscriptionActivity::class.java, AppTestSupport.nextActivity(SubscriptionActivity::class.java)).setup().get()
        assertTrue(waitUntil({ controller.get().isFinishing }, 10000))
        val list = { packages.findViewById<RecyclerView?>(R.id.rvRentPackages) }
        assertTrue(waitUntil({ list()?.adapter?.itemCount == 3 && list()!!.findViewHolderForAdapterPosition(2) != null }, 10000))
        val highlighted = (0..2).filter { list()!!.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<View>(R.id.highlighterLayout).isShown }
        assertEquals(listOf(1), highlighted)  // Monthly, the catalogue's highlighted package
    }
}
