/*
 * Signs a number in for a test the way the app's OTP sheet does. The app is started to its first
 * screen, and a login OTP is requested from the backend. The OTP the server issued is read back
 * and exchanged for a token, which LoginUtils.onLogin stores in the preferences. The endpoint
 * helpers then build fresh clients from the app's DataModule, for tests to set up or read the
 * server's state.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile

import android.content.Intent
import backend.BackendServer
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint
import com.veltevia.mirevio.view.repo.UserRepoImpl
import com.veltevia.ottandroidbuildvariant.AppTestSupport
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertNotNull

/**
 * Test helper: a signed-in user as the OTP sheet leaves one (the app started through its splash, then
 * LoginUtils.onLogin with the token the backend stand-in issued through the data layer; LoginModalTest
 * covers the sheet itself), and the data layer's user endpoints for arranging or reading the server's state.
 */
object SignedInUser {
    /**
     * Builds a new client on every call with the app's interceptor chain, so each request passes
     * through the same interceptors as the app's own requests.
     */
    private fun client(): OkHttpClient = DataModule.provideOkHttpClient(
        DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
        DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
        DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
    )

    /** Returns the screen the splash went on to (the home), for a test to show once the user is signed in. */
    @JvmStatic
    fun login(server: BackendServer, msisdn: String): Intent {
        // Waits up to WAIT_MS for the first screen the start leads to.
        val next = AppTestSupport.startApp(AppTestSupport.WAIT_MS)
        assertNotNull("the start reached no screen", next)
        // runBlocking holds the test thread until the suspend calls finish, so the token is stored
        // by the time login returns.
        runBlocking { signIn(server, msisdn) }
        // Non-null here, since the assertion above would otherwise have failed.
        return next!!
    }

    private suspend fun signIn(server: BackendServer, msisdn: String) {
        val repo = UserRepoImpl(DataModule.provideUserApi(client()))
        // Must come before the token request: lastOtp reads the code the server issued for this
        // request.
        repo.sendLoginOtp(OtpRqb(msisdn = msisdn))
        val body = LoginRqb().getBodyOtpLogin(null, msisdn, "880", server.lastOtp(msisdn), null, null)
        // An error result makes the cast or the !! throw, which fails the calling test at sign-in.
        val token = (repo.generateToken(body).data as TokenRsp).token!!
        LoginUtils.onLogin(token, msisdn, "OTP", BaseSingleton.getPreferencesHelper())
    }

    /** The signed-in user's endpoints (call after [login]; calls run with execute() on the test thread). */
    @JvmStatic
    fun userApi(): UserApiEndpoint = DataModule.provideUserApiEndpoint(client())

    /** The profile the server holds for the signed-in user. */
    @JvmStatic
    fun profile(): ProfileInfo = userApi().getProfileData("en").execute().body()!!.embedded!!.profileInfo!!
}
