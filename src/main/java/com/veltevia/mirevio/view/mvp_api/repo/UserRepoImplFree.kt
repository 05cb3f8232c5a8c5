/*
 * Implements UserRepo against a NetworkCallUserImplFree that it creates itself rather than
 * receiving through a constructor. Each override forwards to that object the same way UserRepoImpl
 * forwards to its injected layer. It also adds a few calls outside the interface.
 * isContentAddedToFavorite is the only method that reshapes a response, turning an id-list reply
 * into a Boolean.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import android.util.Log
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.mirevio.view.model2.UserPrefRqb
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUserImplFree
import okhttp3.MediaType

class UserRepoImplFree() : UserRepo {

    companion object {
        private val TAG = UserRepoImpl::class.java.simpleName
    }

    /**
     * Public and mutable: assigning another instance redirects every later call, including calls
     * made through the UserRepo interface.
     */
    var networkCall: NetworkCallUserImplFree = NetworkCallUserImplFree()

    override fun getUserProfile(callback: NRCallback<Any>?) {
        networkCall.getProfile(callback)
    }

    override fun updateUserPreferences(
        body: UserPrefRqb,
        callback: NRCallback<Any>?
    ) {
        networkCall.updateUserPref(body, callback)
    }

    override fun updateFavoriteStatus(
        contentId: String,
        status: Boolean,
        callback: NRCallback<Any>?
    ) {
        Log.d(
            TAG,
            "updateFavoriteStatus2() called with: contentId = $contentId, isFavorite = $status, callback = $callback"
        )
        if (status) {
            // Same split as UserRepoImpl: true adds a "VOD" ContentIdAddRqb via addToWatchList,
            // and false sends the bare id to getContentByTag.
            networkCall.addToWatchList(ContentIdAddRqb(contentId, "VOD"), callback)
        } else {
            networkCall.getContentByTag(contentId, callback)
        }
    }

    override fun getSubscriptionHistory(limit: Int, skip: Int, callback: NRCallback<Any>?) {
        networkCall.getPurchaseHistory(limit, skip, callback)
    }

    override fun getWatchHistory(limit: Int, skip: Int, callback: NRCallback<Any>?) {
        networkCall.getWatchList(limit, skip, callback)
    }

    override fun getPagedWatchList(limit: Int, skip: Int, callback: NRCallback<Any>?) {
        networkCall.getHistory(limit, skip, callback)
    }

    override fun updateProfile(
        body: ProfileUpdateRqb,
        callback: NRCallback<Any>?
    ) {
        networkCall.updateProfile(body, callback)
    }

    override fun uploadProfileImage(
        filePath: String,
        type: MediaType?,
        callback: NRCallback<Any>?
    ) {
        networkCall.uploadProfileImage(filePath, type, callback)
    }

    override fun logout(callback: NRCallback<Any>?) {
        networkCall.getUserInfo(callback)
    }

    override fun adminLogin(
        body: AdminLoginRqb,
        cpId: Int,
        service: String?,
        callback: NRCallback<Any>?
    ) {
        networkCall.adminLogin22(body, cpId, service, callback)
    }

    /**
     * Not part of UserRepo, so callers need a UserRepoImplFree reference to reach this and the
     * methods below.
     */
    fun getWatchedContents(callback: NRCallback<Any>?) {
        networkCall.detectOperator(callback)
    }

    fun getFavoriteContents(callback: NRCallback<Any>?) {
        networkCall.getAccessibleTvodContents2(callback)
    }

    /**
     * Unlike the interface methods, callback is non-null here, so both outcomes call it directly
     * without a safe-call.
     */
    fun isContentAddedToFavorite(contentId: String, callback: NRCallback<Any>) {
        Log.d(
            TAG,
            "isContentAddedToFavorite() called with: contentId = $contentId, callback = $callback"
        )
        // Sends the id with the fixed arguments 0 and 10 and reports only whether a matching item
        // came back. Data with items [x] gives true, while null data or a null or empty items list
        // gives false. A failure is passed on unchanged.
        networkCall.getFavoriteIds(
            0,
            10,
            contentId,
            object :
                NRCallback<ContentIdListRsp> {
                override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                    Log.d(TAG, "onFailure() called with: th = $th, callInfo = $callInfo")
                    callback.onFailure(th, callInfo)
                }

                override fun onSuccess(data: ContentIdListRsp?, callInfo: CallInfo?) {
                    Log.d(TAG, "onSuccess() called with: data = $data, callInfo = $callInfo")
                    var isFavorite = false
                    if (data != null && !data.items.isNullOrEmpty()) {
                        isFavorite = true
                    }
                    callback.onSuccess(isFavorite, callInfo)

                }
            }
        )
    }

    /**
     * Forwards the body as given and, like the other extra methods, is reachable only on this
     * concrete class.
     */
    fun updateFcmToken(body: UpdateFcmTokenRqb, callback: NRCallback<Any>?) {
        networkCall.updateFcmToken(body, callback)
    }
}
