/*
 * Relays a watch history add response with an untyped body to an NRCallback set through the
 * mutable callback property.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplAddToWatchHistoryClosure : Callback<Any> {
    /**
     * Left null, any result of the call is ignored, so assign it before the response can arrive.
     */
    var callback: NRCallback<Any>? = null

    override fun onFailure(call: Call<Any>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
