/*
 * Wraps three discover endpoints of DiscoverApiEndpoint in callback style. Each public method logs
 * its arguments, builds the request against the SAAS base URL from getBaseUrl, enqueues it, and
 * maps the result onto an optional NRCallback<Any>. HTTP responses from 200 to 299 go to onSuccess
 * with the raw body. Any other status, and any transport error, goes to onFailure. The class keeps
 * no state besides the injected endpoint, so calls may overlap and their callbacks arrive in
 * whatever order the responses complete.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.di.ServerType
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.DiscoverContentRsp
import com.veltevia.mirevio.view.model2.DiscoverSrcRsp
import com.veltevia.mirevio.view.mvp_api.DiscoverApiEndpoint
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

class NetworkCallDiscoverImpl constructor(
    private val discoverApi: DiscoverApiEndpoint
) : NetworkCallDiscover {

    companion object {}

    /**
     * Paging values and the nullable filters are passed to getDiscoverData unchanged. The parsed
     * DiscoverSrcRsp reaches the caller typed as Any, so the caller has to cast it.
     */
    override fun getDiscoverList(limit: Int, offset: Int, showContent: Boolean?, ordering: String?, ownerType: String?, ownerId: String?, callback: NRCallback<Any>?) {
        Timber.i("getDiscoverData() called with: limit = ${limit}, offset = ${offset}, showContent = ${showContent}, ordering = ${ordering}, ownerType = ${ownerType}, ownerId = ${ownerId}, callback = ${callback}")
        discoverApi.getDiscoverData(
            getBaseUrl(), limit, offset, showContent, ordering, ownerType, ownerId
        ).enqueue(object : Callback<DiscoverSrcRsp> {
            override fun onResponse(call: Call<DiscoverSrcRsp>, response: Response<DiscoverSrcRsp>) {
                Timber.i("getDiscoverData: onResponse() called with: call = ${call}, response = ${response.body()}")

                // CallInfo is built for every HTTP response, successful or not, so both branches
                // carry the status. For example, a 404 reply reaches onFailure with code 404 and
                // the reason phrase as the Throwable message.
                val callInfo = CallInfo(code = response.code(), msg = response.message())

                // isSuccessful covers codes 200 to 299. The body can still be null, for example on
                // a 204, and it is forwarded without a check.
                if (response.isSuccessful)
                    callback?.onSuccess(response.body(), callInfo)
                else
                    callback?.onFailure(Throwable(response.message()), callInfo)
            }

            // This is reached only when no HTTP response exists, such as a network or body
            // conversion error. CallInfo is therefore null here, and callers must not assume it is
            // set on failure.
            override fun onFailure(call: Call<DiscoverSrcRsp>, t: Throwable) {
                Timber.i("getDiscoverData: onFailure() called with: call = ${call}, t = ${t}")

                callback?.onFailure(t, null)
            }
        })
    }
    /**
     * Same flow as getDiscoverList, but it calls getDiscoverContentData and delivers a
     * DiscoverContentRsp. The two methods differ only in endpoint and response type.
     */
    override fun getDiscoverListPaged(limit: Int, offset: Int, showContent: Boolean?, ordering: String?, ownerType: String?, ownerId: String?, callback: NRCallback<Any>?) {
        Timber.i("getDiscoverContentData() called with: limit = ${limit}, offset = ${offset}, showContent = ${showContent}, ordering = ${ordering}, ownerType = ${ownerType}, ownerId = ${ownerId}, callback = ${callback}")
        discoverApi.getDiscoverContentData(
            getBaseUrl(), limit, offset, showContent, ordering, ownerType, ownerId
        ).enqueue(object : Callback<DiscoverContentRsp> {
            override fun onResponse(call: Call<DiscoverContentRsp>, response: Response<DiscoverContentRsp>) {
                Timber.i("getDiscoverContentData: onResponse() called with: call = ${call}, response = ${response.body()}")

                val callInfo = CallInfo(code = response.code(), msg = response.message())

                if (response.isSuccessful)
                    callback?.onSuccess(response.body(), callInfo)
                else
                    callback?.onFailure(Throwable(response.message()), callInfo)
            }

            override fun onFailure(call: Call<DiscoverContentRsp>, t: Throwable) {
                Timber.i("getDiscoverContentData: onFailure() called with: call = ${call}, t = ${t}")

                callback?.onFailure(t, null)
            }
        })
    }
    /**
     * Takes no paging arguments. The nullable list of ContentSrc goes to onSuccess as is, so both
     * a null body and an empty list reach the caller.
     */
    override fun getDiscoverDetails(search: String?, ordering: String?, callback: NRCallback<Any>?) {
        Timber.i("getSourcesBySearch2() called with: search = $search, ordering = $ordering, callback = $callback")

        discoverApi.getSourcesBySearch2(getBaseUrl(), search, ordering)
            .enqueue(object : Callback<List<ContentSrc>?> {
                override fun onResponse(call: Call<List<ContentSrc>?>, response: Response<List<ContentSrc>?>) {
                    Timber.i("getSourcesBySearch2: onResponse() called with: call = ${call}, response = ${response.body()}")

                    val callInfo = CallInfo(code = response.code(), msg = response.message())

                    if (response.isSuccessful) {
                        callback?.onSuccess(response.body(), callInfo)
                    } else {
                        callback?.onFailure(Throwable(response.message()), callInfo)
                    }
                }

                override fun onFailure(call: Call<List<ContentSrc>?>, t: Throwable) {
                    Timber.i("getSourcesBySearch2: onFailure() called with: call = ${call}, t = $t")

                    callback?.onFailure(t, null)
                }
            })
    }
    /**
     * Exposes the injected endpoint so that callers can issue requests this class does not wrap.
     */
    fun getDiscoverApi(): DiscoverApiEndpoint = discoverApi
    /**
     * The URL is read from Config each time a request is built and is never cached in this class.
     */
    fun getBaseUrl(): String = Config.getBaseUrl(ServerType.SAAS)
}
