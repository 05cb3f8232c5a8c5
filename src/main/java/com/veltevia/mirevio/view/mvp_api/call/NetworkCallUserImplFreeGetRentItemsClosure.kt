/*
 * Bridges the Retrofit callback for rent items to an NRCallback: any HTTP response is routed by
 * status to onSuccess or onFailure with a CallInfo, and transport errors reach onFailure with
 * none.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.RentItemRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFreeGetRentItemsClosure(val callback: NRCallback<Any>?) :
    Callback<RentItemRsp> {

    override fun onResponse(call: Call<RentItemRsp>,
            response: Response<RentItemRsp>) {
        "getRentItems: onResponse()".printm("call", call, "response", response.body())

        val info = CallInfo(response.code(), response.message())

        // isSuccessful covers codes 200 to 299, so a 404 goes to the else branch with
        // CallInfo(404, message).
        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            callback?.onFailure(Throwable(response.message()), info)
        }
    }

    override fun onFailure(call: Call<RentItemRsp>, t: Throwable) {
        "getRentItems: onFailure()".printm("call", call, "t", t)
        callback?.onFailure(t, null)
    }
}
