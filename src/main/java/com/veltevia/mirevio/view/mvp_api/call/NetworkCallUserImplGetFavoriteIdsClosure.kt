/*
 * Relays a favorite content id list response to the NRCallback held in callback, forwarding the
 * ContentIdListRsp body on 2xx replies.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplGetFavoriteIdsClosure : Callback<ContentIdListRsp> {
    var callback: NRCallback<Any>? = null

    override fun onFailure(call: Call<ContentIdListRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<ContentIdListRsp>, response: Response<ContentIdListRsp>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // For example, a 401 reply calls onFailure with the status message and CallInfo
            // holding 401.
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
