package com.veltevia.ottandroidbuildvariant.ui.subscription2

import backend.BackendServer
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.repo.UserRepoImpl
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import kotlinx.coroutines.runBlocking

/**
 * A logged-in user as the splash and the login sheet leave one: the country the splash's client detection stores
 * (the stand-in's region, BD), then an OTP token from the stand-in, stored by LoginUtils.onLogin.
 */
object SubsLogin {
    fun login(server: BackendServer, msisdn: String) = runBlocking {
        BaseSingleton.setCurrentUserId("BD")
        Config.authToken = BaseSingleton.getCurrentUserKey()
        val client = DataModule.provideOkHttpClient(
            DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
            DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
            DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
        )
        val repo = UserRepoImpl(DataModule.provideUserApi(client))
        repo.sendLoginOtp(OtpRqb(msisdn = msisdn))
        val body = LoginRqb().getBodyOtpLogin(null, msisdn, "880", server.lastOtp(msisdn), null, null)
        val token = (repo.generateToken(body).data as TokenRsp).token!!
        LoginUtils.onLogin(token, msisdn, "OTP", BaseSingleton.getPreferencesHelper())
    }
}
