package com.veltevia.ottandroidbuildvariant.mvvm.vod

import backend.BackendServer
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.repo.UserRepoImpl
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import kotlinx.coroutines.runBlocking

/** The session a user has on reaching a title: a token from the stand-in, kept as LoginModal.onLoginSuccess keeps it. */
object VodLogin {
    private fun userRepo() = UserRepoImpl(DataModule.provideUserApi(DataModule.provideOkHttpClient(
        DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
        DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
        DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
    )))

    /** The anonymous session the splash screen starts with. */
    @JvmStatic
    fun anonymous() = runBlocking {
        val token = (userRepo().generateToken(LoginRqb().getBodyAnonymousLogin(null)).data as TokenRsp).token!!
        LoginUtils.onLogin(token, null, "ANONYMOUS", BaseSingleton.getPreferencesHelper())
    }

    /** A phone (OTP) login. */
    @JvmStatic
    fun phone(server: BackendServer, msisdn: String) = runBlocking {
        val repo = userRepo()
        repo.sendLoginOtp(OtpRqb(msisdn = msisdn))
        val body = LoginRqb().getBodyOtpLogin(null, msisdn, "880", server.lastOtp(msisdn), null, null)
        val token = (repo.generateToken(body).data as TokenRsp).token!!
        LoginUtils.onLogin(token, msisdn, "OTP", BaseSingleton.getPreferencesHelper())
    }
}
