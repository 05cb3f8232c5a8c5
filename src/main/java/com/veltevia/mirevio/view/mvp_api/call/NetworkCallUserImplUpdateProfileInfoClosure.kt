/*
 * Hands the outcome of a profile-info update request to an optional NRCallback, sorted by its HTTP
 * status.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.ProfileInfo

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A null callback is allowed, and both handlers then do nothing.
 */
class NetworkCallUserImplUpdateProfileInfoClosure(val callback: NRCallback<Any>?) : Callback<ProfileInfo> {


    override fun onResponse(call: Call<ProfileInfo>, response: Response<ProfileInfo>) {
        val info = CallInfo(response.code(), response.message())
        if (response.isSuccessful) { // If the call is 'Successful'
            callback?.onSuccess(response.body(), info)
        } else {
            // The failure here gets both a Throwable and a CallInfo, unlike the transport failure
            // below, where CallInfo is null.
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<ProfileInfo>, t: Throwable) {
        callback?.onFailure(t, null)
    }


}
