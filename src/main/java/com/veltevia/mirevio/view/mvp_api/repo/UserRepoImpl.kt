/*
 * Implements UserRepo by delegating every method to the NetworkCallUser given to the constructor.
 * The caller's callback passes through untouched, so responses and errors arrive exactly as that
 * layer produces them. Only updateFavoriteStatus adds logic, choosing between two calls by its
 * status flag.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import android.util.Log
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model2.UserPrefRqb
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallUser
import okhttp3.MediaType

class UserRepoImpl(networkCall: NetworkCallUser) : UserRepo {
    companion object {
        private val TAG = UserRepoImpl::class.java.simpleName
    }

    override fun getUserProfile(callback: NRCallback<Any>?) {
        networkCall.getProfile(callback)
    }

    override fun updateUserPreferences(body: UserPrefRqb, callback: NRCallback<Any>?) {
        networkCall.updateUserPref(body, callback)
    }

    override fun updateFavoriteStatus(contentId: String, status: Boolean, callback: NRCallback<Any>?) {
        Log.d(TAG, "updateFavoriteStatus2() called with: contentId = $contentId, isFavorite = $status, callback = $callback")
        // true sends a ContentIdAddRqb built from the id and the fixed kind "VOD" to
        // addToWatchList. false passes only the bare id to getContentByTag.
        if (status) {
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

    override fun updateProfile(body: ProfileUpdateRqb, callback: NRCallback<Any>?) {
        networkCall.updateProfile(body, callback)
    }

    override fun uploadProfileImage(filePath: String, type: MediaType?, callback: NRCallback<Any>?) {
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
        // cpId and the nullable service are passed to adminLogin22 unchanged.
        networkCall.adminLogin22(body, cpId, service, callback)
    }

    /**
     * Declared after the methods but assigned in init during construction, so it is set before any
     * method can run. It is private and never reassigned.
     */
    private val networkCall: NetworkCallUser

    init {
        this.networkCall = networkCall
    }
}
