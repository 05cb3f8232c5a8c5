package com.veltevia.ottandroidbuildvariant.ui.user_profile

import backend.BackendServer
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint
import com.veltevia.mirevio.view.repo.UserRepoImpl
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient

/**
 * Test helper: a signed-in user as the OTP sheet leaves one (LoginUtils.onLogin with the token the
 * backend stand-in issued through the data layer), and the data layer's user endpoints for arranging
 * or reading the server's state.
 */
object SignedInUser {
    private fun client(): OkHttpClient = DataModule.provideOkHttpClient(
        DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
        DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
        DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
    )

    @JvmStatic
    fun login(server: BackendServer, msisdn: String): String = runBlocking {
        detectedCountry()
        val repo = UserRepoImpl(DataModule.provideUserApi(client()))
        repo.sendLoginOtp(OtpRqb(msisdn = msisdn))
        val body = LoginRqb().getBodyOtpLogin(null, msisdn, "880", server.lastOtp(msisdn), null, null)
        val token = (repo.generateToken(body).data as TokenRsp).token!!
        LoginUtils.onLogin(token, msisdn, "OTP", BaseSingleton.getPreferencesHelper())
        token
    }

    /** The country the start's client detection stores (BaseSplashActivity), the one the stand-in reports. */
    @JvmStatic
    fun detectedCountry() {
        BaseSingleton.setCurrentUserId("BD")
        Config.authToken = BaseSingleton.getCurrentUserKey()
    }

    /** Drops what the login left in static state (country, token), so the next test's new application starts without it. */
    @JvmStatic
    fun forget() {
        BaseSingleton.setCurrentUserId(null)
        Config.setAccessToken(null)
    }

    /** The signed-in user's endpoints (call after [login]; calls run with execute() on the test thread). */
    @JvmStatic
    fun userApi(): UserApiEndpoint = DataModule.provideUserApiEndpoint(client())

    /** The profile the server holds for the signed-in user. */
    @JvmStatic
    fun profile(): ProfileInfo = userApi().getProfileData("en").execute().body()!!.embedded!!.profileInfo!!
}
