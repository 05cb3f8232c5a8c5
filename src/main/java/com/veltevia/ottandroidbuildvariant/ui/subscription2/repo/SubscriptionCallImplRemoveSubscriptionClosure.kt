/*
 * Bridges the Retrofit callback of the remove-subscription request to an NRCallback. On a 2xx
 * response it forwards the untyped body; on any other status it wraps the error text in a
 * Throwable. `impl` is lateinit and must be assigned before any response arrives.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCallImplRemoveSubscriptionClosure : Callback<Any> {
    lateinit var impl: SubscriptionCallImpl
    var callback: NRCallback? = null

    override fun onFailure(call: Call<Any>, t: Throwable) {
        "removeSubscription: onFailure() called with: call = $call, t = $t"
        // A transport failure has no HTTP status, so CallInfo is null here.
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<Any>, response: Response<Any>) {
        "removeSubscription: onResponse() called with: call = $call, response = $response"
        val err: String = impl.readErrorBody(response.errorBody())
        val callInfo = CallInfo(response.code(), err)
        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), callInfo)
        } else {
            callback?.onFailure(Throwable(err), callInfo)
        }
    }
}
