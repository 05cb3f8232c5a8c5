/*
 * Forwards the outcome of the watch history request to an optional NRCallback, turning Retrofit's
 * two entry points into success or failure calls that carry the status code and message when a
 * response exists.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.WatchHistoryRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeGetWatchHistoryClosure(val callback: NRCallback<Any>?) :
    Callback<WatchHistoryRsp> {

    override fun onResponse(call: Call<WatchHistoryRsp>,
            response: Response<WatchHistoryRsp>) {
        "getWatchHistory: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // Error statuses still arrive in onResponse, so the status message is wrapped in a
            // Throwable to match the signature used for transport failures.
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<WatchHistoryRsp>, t: Throwable) {
        "getWatchHistory: onFailure()".printm("call", call, "t", t)
        callback?.onFailure(t, null)
    }
}
