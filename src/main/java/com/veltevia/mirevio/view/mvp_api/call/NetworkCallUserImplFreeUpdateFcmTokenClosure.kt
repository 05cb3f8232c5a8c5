/*
 * Handles the reply to the FCM token update request, passing the parsed body or a failure to an
 * NRCallback along with a CallInfo built from the status code and message.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeUpdateFcmTokenClosure(val callback: NRCallback<Any>?) :
    Callback<UpdateFcmTokenRsp> {

    override fun onResponse(call: Call<UpdateFcmTokenRsp>,
            response: Response<UpdateFcmTokenRsp>) {
        "updateFcmToken: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<UpdateFcmTokenRsp>, t: Throwable) {
        "updateFcmToken: onFailure()".printm("call", call, "t", t)
        // A null CallInfo here lets the receiver tell a transport failure, such as a timeout,
        // apart from an HTTP error status.
        callback?.onFailure(t, null)
    }
}
