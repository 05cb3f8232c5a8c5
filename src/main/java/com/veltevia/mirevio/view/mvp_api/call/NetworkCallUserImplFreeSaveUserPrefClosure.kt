/*
 * Delivers the save user preference response to an optional NRCallback; the callback is nullable
 * and reached through safe calls, so with a null callback the result is discarded after printm
 * runs.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.UserPrefRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeSaveUserPrefClosure(val callback: NRCallback<Any>?) :
    Callback<UserPrefRsp> {

    override fun onResponse(call: Call<UserPrefRsp>,
            response: Response<UserPrefRsp>) {
        "saveUserPref: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // The failure carries only the HTTP status text; the error body is not read.
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<UserPrefRsp>, t: Throwable) {
        "saveUserPref: onFailure()".printm("call", call, "t", t)
        callback?.onFailure(t, null)
    }
}
