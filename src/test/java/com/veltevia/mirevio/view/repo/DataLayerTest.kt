package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.core.CallInfo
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
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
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
        System.clearProperty(Config.API_BASE_PROPERTY)
        server.shutdown()
    }

    private fun reply(code: Int, body: String) = server.enqueue(MockResponse().setResponseCode(code).setBody(body))

    private fun userRepo() = UserRepoImpl(DataModule.provideUserApi(client))

    @Test
    fun errorBodyMessageAndStatusReachTheCaller() = runBlocking {
        reply(401, """{"code":"E401","message":"Invalid OTP"}""")
        val res = userRepo().generateToken(LoginRqb(otp = "0000"))
        assertTrue(res is Resource.Failure)
        assertEquals(CallInfo(401, "Invalid OTP"), res.info)
    }

    @Test
    fun watchTimeFailureCarriesConcurrentSessionLimit() = runBlocking {
        reply(403, """{"code":"CONCURRENT","max_concurrent_session":"2"}""")
        val res = userRepo().updateContentWatchTime(UpdateWatchTimeRqb(contentId = "c1"), false, "c1")
        assertEquals(CallInfo(403, "2"), res.info)
    }

    @Test
    fun tooEarlyIsRetriedUntilAnswered() = runBlocking {
        reply(425, "{}")
        reply(425, "{}")
        reply(200, """{"status":"OK"}""")
        val res = userRepo().sendLoginOtp(OtpRqb(msisdn = "8801700000000"))
        assertTrue(res is Resource.Success)
        assertEquals(3, server.requestCount)
    }

    @Test
    fun nestedErrorShapeIsReadForComingSoon() = runBlocking {
        reply(403, """{"error":{"code":"REGION","message":"Not available here"}}""")
        val repo = ComingSoonRepository(ApiServiceSaasImpl(DataModule.provideApiServiceSaas(client)))
        val error = BaseErrorRes.Builder().setResponse(repo.fetchComingSoonPage().first()).build()
        assertEquals(403, error.statusCode)
        assertEquals("REGION", error.apiResCode)
        assertEquals("Not available here", error.message)
    }
}
