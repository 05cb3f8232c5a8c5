/*
 * Declares user-account operations, each asynchronous and reporting its result or error through a
 * nullable callback typed as Any. Two implementations follow: one takes a NetworkCallUser in its
 * constructor, and one creates its own network object.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model2.UserPrefRqb
import okhttp3.MediaType

interface UserRepo {
    fun getUserProfile(callback: NRCallback<Any>?)

    fun updateUserPreferences(body: UserPrefRqb, callback: NRCallback<Any>?)

    /**
     * In the implementations, status selects between two different network calls rather than
     * passing a flag to one call.
     */
    fun updateFavoriteStatus(contentId: String, status: Boolean, callback: NRCallback<Any>?)

    fun getSubscriptionHistory(limit: Int, skip: Int, callback: NRCallback<Any>?)

    fun getWatchHistory(limit: Int, skip: Int, callback: NRCallback<Any>?)

    fun getPagedWatchList(limit: Int, skip: Int, callback: NRCallback<Any>?)

    fun updateProfile(body: ProfileUpdateRqb, callback: NRCallback<Any>?)

    fun uploadProfileImage(filePath: String, type: MediaType?, callback: NRCallback<Any>?)

    fun logout(callback: NRCallback<Any>?)

    fun adminLogin(body: AdminLoginRqb, cpId: Int, service: String?, callback: NRCallback<Any>?)


}
