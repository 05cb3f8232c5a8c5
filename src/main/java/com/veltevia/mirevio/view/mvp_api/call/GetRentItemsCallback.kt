/*
 * Relays a rent items response to an optional NRCallback, with code and message wrapped in
 * CallInfo for every received reply.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.RentItemRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetRentItemsCallback(
        val callback: NRCallback<Any>?
) : Callback<RentItemRsp> {

    override fun onFailure(call: Call<RentItemRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(call: Call<RentItemRsp>, response: Response<RentItemRsp>) {
        val info = CallInfo(response.code(), response.message())

        if (response.isSuccessful) {
            callback?.onSuccess(response.body(), info)
        } else {
            // A 500 reply, say, arrives as onFailure carrying its status message and CallInfo with
            // code 500.
            callback?.onFailure(Throwable(response.message()), info)
        }
    }
}
