/*
 * Retrofit callback for the account-unmerge response that forwards the outcome to the NRCallback
 * in its mutable callback field. A 2xx response delivers the AccountUnmergeRsp body, and a failed
 * call reports a null CallInfo.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.AccountUnmergeRsp
import com.veltevia.mirevio.view.utils.getApiErrorMsg
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeAccountUnmergeClosure : Callback<AccountUnmergeRsp?> {
    /**
     * This stays null until assigned; a response that arrives before then is dropped silently.
     */
    var callback: NRCallback<Any>? = null
    override fun onFailure(call: Call<AccountUnmergeRsp?>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<AccountUnmergeRsp?>, response: Response<AccountUnmergeRsp?>) {
        val info = CallInfo(response.code(), response.message())
        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // Failure text comes from getApiErrorMsg on the error body, not from the HTTP status
            // message.
            callback?.onFailure(Throwable(response.errorBody().getApiErrorMsg()), info)
        }
    }
}
