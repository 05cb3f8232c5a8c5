/*
 * Turns an admin login response into NRCallback success or failure, reporting the server's error
 * body text instead of the status message on non-2xx replies.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.admin.AdminLoginRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class AdminLoginCallback(val callback: NRCallback<Any>?) : Callback<AdminLoginRsp> {

    override fun onFailure(call: Call<AdminLoginRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<AdminLoginRsp>, response: Response<AdminLoginRsp>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // string() consumes the one-shot error body; with no error body the Throwable's
            // message is null.
            callback?.onFailure(Throwable(response.errorBody()?.string()), info)
        }
    }
}
