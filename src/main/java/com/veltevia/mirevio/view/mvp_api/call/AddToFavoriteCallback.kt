/*
 * Forwards the outcome of a Retrofit call with an untyped body to an optional NRCallback,
 * attaching status code and message as CallInfo whenever a response arrived.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AddToFavoriteCallback(
        val callback: NRCallback<Any>?
) : Callback<Any> {

    /**
     * No HTTP response exists here, so CallInfo is null.
     */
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
