/*
 * Passes the outcome of the profile avatar upload to an NRCallback: Retrofit's onResponse covers
 * any HTTP reply and splits on isSuccessful, while onFailure covers errors where no reply was
 * received.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.ImageUploadRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeUploadProfileAvatarClosure(val callback: NRCallback<Any>?) :
    Callback<ImageUploadRsp> {

    override fun onResponse(call: Call<ImageUploadRsp>,
            response: Response<ImageUploadRsp>) {
        "uploadProfileAvatar: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            // The body may still be null on success, for example with a 204 reply, so the receiver
            // must handle a null ImageUploadRsp.
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<ImageUploadRsp>, t: Throwable) {
        "uploadProfileAvatar: onFailure()".printm("call", call, "t", t)
        callback?.onFailure(t, null)
    }
}
