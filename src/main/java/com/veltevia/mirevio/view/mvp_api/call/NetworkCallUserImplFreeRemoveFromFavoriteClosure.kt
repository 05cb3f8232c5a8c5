/*
 * Maps the outcome of the remove-from-favorite request, which has no typed response body, onto an
 * NRCallback's success and failure calls.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeRemoveFromFavoriteClosure(val callback: NRCallback<Any>?) :
    Callback<Unit> {

    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        "removeFromFavorite: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            // The body here is Unit or null, so a receiver can rely only on the CallInfo status
            // for this request.
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        "removeFromFavorite: onFailure()".printm("call", call, "t", t)
        callback?.onFailure(t, null)
    }
}
