/*
 * Implements UserRepo, plus a few extra calls, by creating a fresh NetworkCallImpl for each
 * request and forwarding the arguments to its one-letter methods, so it keeps no state between
 * calls. Its only logic of its own is choosing which call to make from the isFavorite flag in
 * updateFavoriteStatus, and adapting a content-id list response into a Boolean in
 * isContentAddedToFavorite2.
 */
package com.veltevia.ottandroidbuildvariant.repo

import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.ottandroidbuildvariant.network.CallInfo
import com.veltevia.ottandroidbuildvariant.network.NRCallback
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl
import com.veltevia.ottandroidbuildvariant.ui.user_profile.model.ProfileUpdateRqb

import okhttp3.MediaType

class UserRepoImpl : UserRepo {
    override fun getRentItems(offset: Int, limit: Int, callback: NRCallback<*>?) {
        NetworkCallImpl().N(offset, limit,callback)
    }

    override fun getUserProfile(callback: NRCallback<*>?) {
        NetworkCallImpl().I(callback)
    }

    override fun uploadProfileAvatar(filePath: String, mediaType: MediaType?, callback: NRCallback<*>?) {
        NetworkCallImpl().T(filePath, mediaType, callback)
    }

    override fun updateProfileInfo(body: ProfileUpdateRqb, callback: NRCallback<*>?) {
        NetworkCallImpl().S(body, callback)
    }

    override fun getFavorites(offset: Int, limit: Int, callback: NRCallback<*>?) {
        NetworkCallImpl().J(offset, limit, callback)
    }

    fun getUserPreferences(callback: NRCallback<*>?) {
        NetworkCallImpl().m(callback)
    }

    override fun updateFavoriteStatus(
        contentId: String,
        isFavorite: Boolean,
        callback: NRCallback<*>?
    ) {
        // When true, builds a ContentIdAddRqb with the fixed type "VOD" and passes it to k; when
        // false, passes only the content id to P.
        if (isFavorite) {
            NetworkCallImpl().k(
                ContentIdAddRqb(contentId, "VOD"),
                callback
            )
        } else {
            NetworkCallImpl().P(contentId, callback)
        }
    }

    fun isContentAddedToFavorite2(contentId: String, callback: NRCallback<Boolean>) {
        // Requests offset 0 and limit 10 with the contentId, and adapts the typed ContentIdListRsp
        // result into the Boolean callback the caller expects.
        NetworkCallImpl().C(0, 10, contentId,
            object : NRCallback<ContentIdListRsp> {
                override fun onSuccess2(data: ContentIdListRsp?, callInfo: CallInfo?) {
                    // Any non-empty items list counts as a favorite, while null data or null items
                    // give false; for example, one item gives true and an empty list gives false.
                    val isFavorite = data?.items?.isNotEmpty() ?: false
                    callback.onSuccess2(isFavorite, callInfo)
                }

                override fun onError(th: Throwable, callInfo: CallInfo?) {
                    callback.onError(th, callInfo)
                }
            })
    }

    override fun getWatchHistory(offset: Int, limit: Int, callback: NRCallback<*>?) {
        NetworkCallImpl().D(offset, limit, callback)
    }

    fun updateFcmToken(rqb: UpdateFcmTokenRqb, callback: NRCallback<*>?) {
        NetworkCallImpl().R(rqb, callback)
    }

    companion object
}
