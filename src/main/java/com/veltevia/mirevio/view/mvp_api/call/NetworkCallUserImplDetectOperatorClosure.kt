/*
 * Relays an operator detection response to the NRCallback held in callback, sending the parsed
 * DetectOperatorRsp on 2xx and the status message as a Throwable otherwise.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplDetectOperatorClosure : Callback<DetectOperatorRsp> {
    var callback: NRCallback<Any>? = null

    override fun onFailure(call: Call<DetectOperatorRsp>, t: Throwable) {
        // A timeout or unreachable host lands here with null CallInfo, since no status code
        // exists.
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<DetectOperatorRsp>, response: Response<DetectOperatorRsp>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
