/*
 * Adapts the Retrofit callback for the content generic info request to an NRCallback, forwarding
 * only the first item of the response list. A transport failure passes its Throwable with no
 * CallInfo. `impl` is lateinit and must be set before a response arrives, because it is used to
 * read the error body.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ContentGenInfoItems
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.ContentGenInfoRsp
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SubscriptionCallImplGetContentGenericInfoClosure : Callback<ContentGenInfoRsp> {
    lateinit var impl: SubscriptionCallImpl
    var callback: NRCallback? = null

    override fun onFailure(call: Call<ContentGenInfoRsp>, t: Throwable) {
        callback?.onFailure(t, null)
    }

    override fun onResponse(
        call: Call<ContentGenInfoRsp>, res: Response<ContentGenInfoRsp>
    ) {
        // The error text and HTTP code go into one CallInfo before the status check, so both
        // outcomes report the same code.
        val err: String = impl.readErrorBody(res.errorBody())
        val callInfo = CallInfo(res.code(), err)
        if (res.isSuccessful) {
            val contentGenInfoRsp: ContentGenInfoRsp? = res.body()
            // Only the first item is forwarded; a null body, a null list or an empty list
            // yields a null item.
            val second: ContentGenInfoItems? = contentGenInfoRsp?.contentDetailsResList?.let {
                it.firstOrNull()
            }
            callback?.onSuccess(second, callInfo)

        } else {
            callback?.onFailure(Throwable(err), callInfo)
        }
    }
}
