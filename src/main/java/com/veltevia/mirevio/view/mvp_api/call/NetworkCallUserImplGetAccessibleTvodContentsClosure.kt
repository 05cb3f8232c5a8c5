/*
 * Relays the accessible TVOD contents response to the NRCallback held in callback, wrapping status
 * code and message in CallInfo for both outcomes of a received reply.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplGetAccessibleTvodContentsClosure : Callback<ContentAccessableTvodRsp> {
    /**
     * Null by default; with no callback set, responses and failures pass silently.
     */
    var callback: NRCallback<Any>? = null

    override fun onFailure(call: Call<ContentAccessableTvodRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<ContentAccessableTvodRsp>, response: Response<ContentAccessableTvodRsp>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
