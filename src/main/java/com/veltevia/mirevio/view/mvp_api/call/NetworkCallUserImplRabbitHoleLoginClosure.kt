package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.RabbitHoleLoginRes

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Adapts a Retrofit callback for the rabbitHoleLogin request to NRCallback; a null callback makes
 * responses no-ops.
 */
class NetworkCallUserImplRabbitHoleLoginClosure(val callback: NRCallback<Any>?) : Callback<RabbitHoleLoginRes> {

    override fun onResponse(call: Call<RabbitHoleLoginRes>, response: Response<RabbitHoleLoginRes>) {
        // Built before branching so both outcomes carry the HTTP status code and message.
        val info = CallInfo(response.code(), response.message())
        // isSuccessful holds for codes 200 to 299; body() may still be null here.
        if (response.isSuccessful) { // If the call is 'Successful'
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<RabbitHoleLoginRes>, t: Throwable) {
        // On transport failure the stack trace is printed and the callback gets it with a null CallInfo.
        t.printStackTrace()
        callback?.onFailure(t, null)
    }
}
