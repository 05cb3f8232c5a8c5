/*
 * Reports the result of a remove-from-favorite request, which carries no response model, to an
 * optional NRCallback according to its HTTP status.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback

import kotlin.Unit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplRemoveFromFavoriteClosure(val callback: NRCallback<Any>?) : Callback<Unit> {


    override fun onResponse(call: Call<Unit>, response: Response<Unit>) {
        val info = CallInfo(response.code(), response.message())
        if (response.isSuccessful) { // If the call is 'Successful'
            // Any 2xx status lands here, and the body is typed Unit, so receivers should rely on
            // CallInfo rather than on the payload.
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<Unit>, t: Throwable) {
        callback?.onFailure(t, null)
    }

}
