/*
 * Bridges the sync-subscription Retrofit call to an NRCallback, passing the SyncSubsRsp body on
 * unchanged after a 2xx response. `impl` is lateinit and must be set before onResponse runs. While
 * `callback` is null, results are silently dropped.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.SyncSubsRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCallImplSyncSubscriptionClosure : Callback<SyncSubsRsp> {
    lateinit var impl: SubscriptionCallImpl
    var callback: NRCallback? = null

    override fun onFailure(call: Call<SyncSubsRsp>, t: Throwable) {
        "syncSubscription: onFailure() called with: call = $call, t = $t"
        callback?.onFailure(t, null)
    }

    override fun onResponse(
        call: Call<SyncSubsRsp>, response: Response<SyncSubsRsp>
    ) {
        "syncSubscription: onResponse() called with: call = $call, response = $response"
        val err: String = impl.readErrorBody(response.errorBody())
        val callInfo = CallInfo(response.code(), err)
        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), callInfo)
        } else {
            // For a non-2xx status, the Throwable's message is the error body text and `callInfo`
            // still carries the status code.
            callback?.onFailure(Throwable(err), callInfo)
        }
    }
}
