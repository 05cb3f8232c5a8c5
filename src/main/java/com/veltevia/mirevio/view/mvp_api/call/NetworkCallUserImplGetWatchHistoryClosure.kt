/*
 * Relays a watch-history Retrofit request to an optional NRCallback and splits each reply into
 * success or failure by its HTTP status.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.WatchHistoryRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplGetWatchHistoryClosure(val callback: NRCallback<Any>?) : Callback<WatchHistoryRsp> {


    override fun onResponse(call: Call<WatchHistoryRsp>, response: Response<WatchHistoryRsp>) {
        // CallInfo is built before the branch so that both the success path and the HTTP-error
        // path carry the status code and message.
        val info = CallInfo(response.code(), response.message())
        if (response.isSuccessful) { // If the call is 'Successful'
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<WatchHistoryRsp>, t: Throwable) {
        // No HTTP reply exists here, so CallInfo is null, and receivers must check it before use.
        callback?.onFailure(t, null)
    }

}
