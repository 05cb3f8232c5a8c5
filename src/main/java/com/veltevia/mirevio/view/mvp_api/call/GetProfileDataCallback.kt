/*
 * Relays the profile response to an optional NRCallback, but on success passes only the nested
 * profile info rather than the whole ProfileMeRes.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.ProfileMeRes
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetProfileDataCallback(
        val callback: NRCallback<Any>?
) : Callback<ProfileMeRes> {

    override fun onFailure(call: Call<ProfileMeRes>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<ProfileMeRes>, response: Response<ProfileMeRes>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            // If the body, embedded or profileInfo is null, onSuccess receives null instead of
            // throwing.
            callback?.onSuccess(response.body()?.embedded?.profileInfo, info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
