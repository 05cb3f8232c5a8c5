/*
 * Builds the OkHttp client from the same DataModule providers the app uses, points the API base
 * URL at a local server through a system property, and drives the repositories over it. The tests
 * check how error bodies become CallInfo values and that the retry interceptor repeats 425
 * answers. They also check that a dropped connection still reaches each callback's onFailure and
 * that the nested error shape is parsed into BaseErrorRes. The property is set in setUp, before
 * any test builds an API from the client.
 */
package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepoImpl
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl
import com.veltevia.mirevio.view.repository.ComingSoonRepository
import com.veltevia.mirevio.view.utils.Resource
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okhttp3.mockwebserver.SocketPolicy
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** The data layer's Retrofit/OkHttp stack, built by DataModule as Hilt builds it, against a local server. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class DataLayerTest {
    /**
     * Runs at construction, ahead of every setUp.
     */
    init { AppTestSupport.retrofitAsOnDevice() }

    private val server = MockWebServer()
    private lateinit var client: OkHttpClient

    @Before
    fun setUp() {
        server.start()
        System.setProperty(Config.API_BASE_PROPERTY, server.url("/").toString())
        client = DataModule.provideOkHttpClient(
            DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
            DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
            DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
        )
    }

    @After
    fun tearDown() {
        // Cleared so that this server's base URL does not outlive it.
        System.clearProperty(Config.API_BASE_PROPERTY)
        server.shutdown()
    }

    private fun reply(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    /**
     * Each call gets a fresh repository over the shared client.
     */
    private fun userRepo() = UserRepoImpl(DataModule.provideUserApi(client))

    @Test
    fun errorBodyMessageAndStatusReachTheCaller() = runBlocking {
        reply(401, """{"code":"E401","message":"Invalid OTP"}""")
        val res = userRepo().generateToken(LoginRqb(otp = "0000"))
        assertTrue(res is Resource.Failure)
        // The message field of the error body becomes CallInfo's text, alongside the status.
        assertEquals(CallInfo(401, "Invalid OTP"), res.info)
    }

    @Test
    fun watchTimeFailureCarriesConcurrentSessionLimit() = runBlocking {
        reply(403, """{"code":"CONCURRENT","max_concurrent_session":"2"}""")
        val res = userRepo().updateContentWatchTime(UpdateWatchTimeRqb(contentId = "c1"), false, "c1")
        // For this call, the text is the max_concurrent_session value, not a message.
        assertEquals(CallInfo(403, "2"), res.info)
    }

    @Test
    fun tooEarlyIsRetriedUntilAnswered() = runBlocking {
        reply(425, "{}")
        reply(425, "{}")
        reply(200, """{"status":"OK"}""")
        val res = userRepo().sendLoginOtp(OtpRqb(msisdn = "8801700000000"))
        assertTrue(res is Resource.Success)
        // Two 425 answers and then a 200 make three requests in all, and the caller sees only the
        // success.
        assertEquals(3, server.requestCount)
    }

    /** A call that gets no answer at all (the connection drops) still ends in the caller's onFailure, without a status:
     *  coming soon (the landing screen's menus), content details (the live screen), a rail, a page and a channel's guide. */
    @Test
    fun transportFailureReachesTheCallerOfComingSoonDetailsRailsPagesAndGuides() {
        // Every request, whatever its path, is dropped before any answer, so no status exists.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START)
        }
        val repo = ContentRepoImpl(DataModule.provideNetworkCallContent(DataModule.provideContentApiEndpoint(client)))
        val failures = mutableListOf<CallInfo?>()
        val callback = object : NRCallback<Any> {
            override fun onSuccess(data: Any?, callInfo: CallInfo?) {}
            override fun onFailure(th: Throwable, callInfo: CallInfo?) { failures.add(callInfo) }
        }
        repo.getHome(callback)
        repo.fetchByUrl("c101", callback)
        repo.getServiceContents("ironman/api/v1/widget/home-new?offset=0&limit=20", callback)
        repo.getPageContents("home", callback)
        repo.getServiceById("svc-1", callback)
        // The calls are asynchronous, so the test polls until all five failures arrive or the wait
        // runs out.
        assertTrue(AppTestSupport.waitUntil({ failures.size == 5 }, AppTestSupport.WAIT_MS))
        // Each failure carries a null CallInfo because no status was received.
        assertEquals(listOf<CallInfo?>(null, null, null, null, null), failures)
    }

    @Test
    fun nestedErrorShapeIsReadForComingSoon() = runBlocking {
        reply(403, """{"error":{"code":"REGION","message":"Not available here"}}""")
        val repo = ComingSoonRepository(ApiServiceSaasImpl(DataModule.provideApiServiceSaas(client)))
        // The first emission of the page flow is turned into the error model.
        val error = BaseErrorRes.Builder().setResponse(repo.fetchComingSoonPage().first()).build()
        assertEquals(403, error.statusCode)
        assertEquals("REGION", error.apiResCode)
        // The code and the message are read from inside the error object.
        assertEquals("Not available here", error.message)
    }
}
