/*
 * Relays a favorites list response to an optional NRCallback, handing over the parsed FavoriteRsp
 * on a 2xx reply and the status message as a Throwable otherwise.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.FavoriteRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetFavoritesCallback(
        val callback: NRCallback<Any>?
) : Callback<FavoriteRsp> {

    override fun onFailure(call: Call<FavoriteRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<FavoriteRsp>, response: Response<FavoriteRsp>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            // The body can be null, for example on a 204 reply, and is passed on as is.
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
