/*
 * Sends two asynchronous Retrofit requests, a token fetch and a global config fetch, and passes
 * each outcome to an optional NRCallback with a CallInfo of HTTP code and message. The token call
 * saves the returned token in preferences. Both endpoint factories read that saved token each time
 * they are used, so later requests carry it.
 */
package com.veltevia.ottandroidbuildvariant.network

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.repository_mvp.ContentDetailsRepository
import com.veltevia.mirevio.view.repository_mvp.PageRepository
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.api.ApiClient
import com.veltevia.ottandroidbuildvariant.api.ApiEndpointNew
import com.veltevia.ottandroidbuildvariant.api.BaseUrlType
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelperImpl
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse
import com.veltevia.ottandroidbuildvariant.network.global_config.ConfigApiEndpoint
import com.veltevia.ottandroidbuildvariant.network.global_config.model.AppGlobalConfigRes
import com.veltevia.ottandroidbuildvariant.network.model.login.LoginRqBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallImpl : NetworkCall {
    internal lateinit var pageRepository: PageRepository
    internal lateinit var contentDetailsRepository: ContentDetailsRepository
    /**
     * Token store: read by each endpoint factory and written when a token request succeeds.
     */
    private var preferencesHelper = PreferencesHelperImpl(MainApplication.getInstance())

    val apiEndpoint: ApiEndpointNew
        get() {
            return ApiClient.createAuthApi(ApiEndpointNew::class.java, preferencesHelper.userAccessToken, BaseUrlType.THANOS)
        }

    fun generateToken2(body: LoginRqBody, callback: NRCallback<TokenResponse>?) {
        apiEndpoint.getToken(body).enqueue(object : Callback<TokenResponse> {

            override fun onResponse(call: Call<TokenResponse>, response: Response<TokenResponse>) {
                // Built for success and HTTP errors alike; for example, a 401 gives code 401 and
                // its reason phrase.
                val callInfo = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    // Saved before the caller is notified, so the callback can already make
                    // authorised calls; an empty body writes null.
                    preferencesHelper.userAccessToken = response.body()?.token
                    callback?.onSuccess(response.body(), callInfo)
                } else {
                    // Only the reason phrase becomes the error; the response's error body is not
                    // read.
                    callback?.onFailure(Throwable(response.message()), callInfo
                    )
                }

            }

            override fun onFailure(call: Call<TokenResponse>, t: Throwable) {
                // Transport or parsing failures have no HTTP response, hence the null CallInfo.
                callback?.onFailure(t, null
                )
            }
        })

    }

    /**
     * Built on each call, with the currently saved token and the THANOS base URL type.
     */
    fun getConfigApiEndpoint(): ConfigApiEndpoint =
        ApiClient.createCachedRetrofit(preferencesHelper.userAccessToken, BaseUrlType.THANOS)
            .create(ConfigApiEndpoint::class.java)


    fun getAppGlobalConfig(callback: NRCallback<AppGlobalConfigRes>?) {
        getConfigApiEndpoint().getAppGlobalConfiguration().enqueue(object : Callback<AppGlobalConfigRes> {

            override fun onResponse(call: Call<AppGlobalConfigRes>, response: Response<AppGlobalConfigRes>) {
                val callInfo = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    // Unlike the token call, nothing is persisted here; the body, possibly null,
                    // goes straight to the caller.
                    callback?.onSuccess(response.body(), callInfo)
                } else {
                    callback?.onFailure(Throwable(response.message()), callInfo
                    )
                }

            }

            override fun onFailure(call: Call<AppGlobalConfigRes>, t: Throwable) {
                callback?.onFailure(t, null
                )
            }
        })
    }



}
