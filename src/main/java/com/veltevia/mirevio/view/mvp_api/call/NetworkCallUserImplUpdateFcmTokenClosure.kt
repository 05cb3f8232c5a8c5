/*
 * Delivers the result of an FCM-token update request to a listener that is assigned after
 * construction.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRsp

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplUpdateFcmTokenClosure : Callback<UpdateFcmTokenRsp> {

    /**
     * This starts as null and is read only when Retrofit calls back, so it must be set before the
     * request finishes, or the outcome is silently dropped.
     */
    var callback: NRCallback<Any>? = null

    override fun onResponse(call: Call<UpdateFcmTokenRsp>, response: Response<UpdateFcmTokenRsp>) {
        val info = CallInfo(response.code(), response.message())
        if (response.isSuccessful) { // If the call is 'Successful'
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<UpdateFcmTokenRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }


}
