/*
 * Generic Retrofit callback that forwards an untyped response to the NRCallback in callback. A 2xx
 * body goes to onSuccess, other statuses fail with the HTTP status message, and a failed call
 * reports a null CallInfo.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeAddToWatchHistoryClosure : Callback<Any?> {
    /**
     * It must be assigned before the call completes, or the result is ignored.
     */
    var callback: NRCallback<Any>? = null
    override fun onFailure(call: Call<Any?>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<Any?>, response: Response<Any?>) {
        val info = CallInfo(response.code(), response.message())
        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
