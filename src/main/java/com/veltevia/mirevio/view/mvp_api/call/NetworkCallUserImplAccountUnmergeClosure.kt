/*
 * Adapts an account unmerge response to an NRCallback that is assigned after construction,
 * reporting code and message as CallInfo for any reply received.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.AccountUnmergeRsp
import com.veltevia.mirevio.view.utils.getApiErrorMsg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplAccountUnmergeClosure : Callback<AccountUnmergeRsp> {
    /**
     * Starts null and must be set before the call completes, or both outcomes are dropped by the
     * safe calls.
     */
    var callback: NRCallback<Any>? = null

    override fun onFailure(call: Call<AccountUnmergeRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    /**
     * Error text is taken from the error body by getApiErrorMsg rather than the HTTP status
     * message.
     */
    override fun onResponse(call: Call<AccountUnmergeRsp>, response: Response<AccountUnmergeRsp>) {
        // Built for error replies too, so the caller sees the status code next to the error text.
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.errorBody().getApiErrorMsg()), info)
        }
    }
}
