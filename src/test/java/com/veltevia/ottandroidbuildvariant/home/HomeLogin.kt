package com.veltevia.ottandroidbuildvariant.home

import backend.BackendServer
import com.veltevia.mirevio.view.di.DataModule
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.repo.UserRepoImpl
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * A signed-in user as the login sheet leaves one: the OTP the stand-in sent, the token from the app's data layer
 * (off the main thread, as LoginViewModel runs it), kept by LoginUtils.onLogin. The caller runs the main looper
 * until the future is done.
 */
object HomeLogin {
    @JvmStatic
    fun login(server: BackendServer, msisdn: String): CompletableFuture<Unit> {
        val done = CompletableFuture<Unit>()
        val client = DataModule.provideOkHttpClient(
            DataModule.provideLoggingInterceptor(), DataModule.provideCurlInterceptor(),
            DataModule.provideOkhttpProfilerInterceptor(), DataModule.provideStethoInterceptor(),
            DataModule.provideHeaderInterceptor(), DataModule.provideRetryInterceptor()
        )
        val repo = UserRepoImpl(DataModule.provideUserApi(client))
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            try {
                repo.sendLoginOtp(OtpRqb(msisdn = msisdn))
                val body = LoginRqb().getBodyOtpLogin(null, msisdn, "880", server.lastOtp(msisdn), null, null)
                val token = (repo.generateToken(body).data as TokenRsp).token!!
                LoginUtils.onLogin(token, msisdn, "OTP", BaseSingleton.getPreferencesHelper())
                done.complete(Unit)
            } catch (e: Throwable) {
                done.completeExceptionally(e)
            }
        }
        return done
    }
}
