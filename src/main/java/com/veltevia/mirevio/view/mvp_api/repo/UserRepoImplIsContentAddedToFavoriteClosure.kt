/*
 * Converts an id-list response into a Boolean for callback, as isContentAddedToFavorite does: any
 * item means true, null data or empty items mean false, and failures pass through. callback must
 * be assigned before either method runs, or reading it throws
 * UninitializedPropertyAccessException.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import android.util.Log
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp

class UserRepoImplIsContentAddedToFavoriteClosure : NRCallback<ContentIdListRsp?> {
    lateinit var callback: NRCallback<Any>

    override fun onFailure(
        th: Throwable,
        callInfo: CallInfo?
    ) {
        Log.d("favorite>>", "onFailure() called with: th = $th, callInfo = $callInfo")
        callback.onFailure(th, callInfo)
    }

    override fun onSuccess(
        data: ContentIdListRsp?,
        callInfo: CallInfo?
    ) {
        Log.d("favorite>>", "onSuccess() called with: data = $data, callInfo = $callInfo")
        var isFavorite = false
        if (data != null && !data.items.isNullOrEmpty()) {
            isFavorite = true
        }


        callback.onSuccess(isFavorite, callInfo)
    }

}
