package com.veltevia.mirevio.view.repo

import backend.BackendServer
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.pages.PageRsp
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.WatchTime
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepoImpl
import com.veltevia.mirevio.view.network.ApiServiceLegacyHttpImpl
import com.veltevia.mirevio.view.network.ApiServiceLegacyImpl
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl
import com.veltevia.mirevio.view.repository.VideoDetailsRepository
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

/** DataModule's Retrofit/OkHttp stack, built as Hilt builds it, against the running backend stand-in. */
@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = android.app.Application::class)
class BackendDataLayerTest {
    init { AppTestSupport.retrofitAsOnDevice() }

    private val server = BackendServer.start(0).also { System.setProperty(Config.API_BASE_PROPERTY, it.baseUrl()) }
    private val client = DataModule.provideOkHttpClient(
        DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
        DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
        DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
    )
    private val userRepo = UserRepoImpl(DataModule.provideUserApi(client))

    @After
    fun tearDown() {
        Config.setAccessToken(null)
        System.clearProperty(Config.API_BASE_PROPERTY)
        server.stop()
    }

    /** OTP login as the login sheet makes it; the token is kept as LoginUtils.onLogin keeps it (Config). */
    private suspend fun login(): TokenRsp {
        userRepo.sendLoginOtp(OtpRqb(msisdn = MSISDN))
        val body = LoginRqb().getBodyOtpLogin(null, MSISDN, "880", server.lastOtp(MSISDN), null, null)
        return (userRepo.generateToken(body).data as TokenRsp).also { Config.setAccessToken(it.token) }
    }

    private fun await(call: (NRCallback<Any>) -> Unit): Any? {
        val done = CompletableFuture<Any?>()
        call(object : NRCallback<Any> {
            override fun onSuccess(data: Any?, callInfo: CallInfo?) { done.complete(data) }
            override fun onFailure(th: Throwable, callInfo: CallInfo?) { done.completeExceptionally(th) }
        })
        // Retrofit answers on the main looper, as on a device: run it while waiting.
        AppTestSupport.waitUntil({ done.isDone }, 10000)
        return done.get(1, TimeUnit.SECONDS)
    }

    @Test
    fun pageWidgetsAndTheirItemsComeFromTheCatalogue() {
        val network = DataModule.provideNetworkCallContent(DataModule.provideContentApiEndpoint(client))
        val page = await { ContentRepoImpl(network).getPageContents("home", it) } as PageRsp
        val rail = page.widgets!!.first { it.slug == "home-new-movies" }
        val items = await { network.getPagePartialWidgetItems(rail.source!!.api!!, it) } as PartialWidgetRes
        assertEquals("c103", page.widgets!![0].source!!.contents!![0].id)
        assertEquals(listOf("c105", "c103", "c108", "c101", "c102", "c104"), items.contentItems!!.map { it.id })
    }

    @Test
    fun otpThenTokenThenProfile() = runBlocking {
        login()
        assertEquals(MSISDN, (userRepo.detectOperator().data as ProfileInfo).phoneNo)
    }

    @Test
    fun favouriteAddedListedRemoved() = runBlocking {
        login()
        val repo = VideoDetailsRepository(
            ApiServiceSaasImpl(DataModule.provideApiServiceSaas(client)),
            ApiServiceLegacyImpl(DataModule.provideApiServiceLegacy()),
            ApiServiceLegacyHttpImpl(DataModule.provideApiServiceLegacyHttp(client))
        )
        assertTrue(repo.addToFavorite(ContentIdAddRqb("c101")).first().isSuccessful)
        assertEquals(listOf("c101"), repo.getFavoriteIds(0, 10, null).first().body()!!.items.map { it.contentId })
        assertTrue(repo.removeFromFavorite("c101").first().isSuccessful)
        assertEquals(0, repo.getFavoriteIds(0, 10, null).first().body()!!.count)
    }

    @Test
    fun watchTimeSavedThenReadBack() = runBlocking {
        login()
        userRepo.updateContentWatchTime(UpdateWatchTimeRqb("c101", duration = 120, totalDuration = 600), false, "c101")
        assertEquals("120", (userRepo.getContentWatchTime("c101").data as WatchTime).duration)
    }

    private companion object {
        const val MSISDN = "8801712345678"
    }
}
