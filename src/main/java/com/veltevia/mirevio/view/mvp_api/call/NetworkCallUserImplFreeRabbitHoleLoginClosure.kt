/*
 * Relays the result of the rabbit hole login request to an NRCallback: a response with status 200
 * to 299 passes its body to onSuccess, and any other status or a transport error goes to
 * onFailure.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeRabbitHoleLoginClosure(val callback: NRCallback<Any>?) :
    Callback<RabbitHoleLoginRes> {

    override fun onResponse(call: Call<RabbitHoleLoginRes>,
            response: Response<RabbitHoleLoginRes>) {
        "rabbitHoleLogin: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // Unlike onFailure below, this branch has a real HTTP status, so the CallInfo passed
            // here is non-null.
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<RabbitHoleLoginRes>, t: Throwable) {
        "rabbitHoleLogin: onFailure()".printm("call", call, "t", t)
        // This path logs the throwable and its stack trace, then passes it on with a null CallInfo.
        t.printStackTrace()
        callback?.onFailure(t, null)
    }
}
