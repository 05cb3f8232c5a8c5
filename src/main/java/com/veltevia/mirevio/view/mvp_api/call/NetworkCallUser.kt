/*
 * Declares the user and account operations: admin login, profile image upload, profile and user
 * info reads, purchase and viewing history, the watch list, content by tag, and profile and
 * preference updates.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model2.UserPrefRqb
import okhttp3.MediaType

/**
 * User and account calls; every result arrives through an optional NRCallback<Any>, so a null callback
 * discards the outcome.
 */
interface NetworkCallUser {
    /**
     * body and mobileNo are required. deviceId and the callback may be null.
     */
    fun adminLogin22(body: AdminLoginRqb, mobileNo: Int, deviceId: String?, callback: NRCallback<Any>?)
    fun uploadProfileImage(userName: String, fileType: MediaType?, callback: NRCallback<Any>?)
    fun getProfile(callback: NRCallback<Any>?)
    fun getUserInfo(callback: NRCallback<Any>?)
    /**
     * limit and offset are plain Ints; the contract sets no range on them, and getHistory and
     * getWatchList take the same pair.
     */
    fun getPurchaseHistory(limit: Int, offset: Int, callback: NRCallback<Any>?)
    fun getHistory(limit: Int, offset: Int, callback: NRCallback<Any>?)
    fun addToWatchList(body: ContentIdAddRqb, callback: NRCallback<Any>?)
    fun getWatchList(limit: Int, offset: Int, callback: NRCallback<Any>?)
    fun getContentByTag(page: String, callback: NRCallback<Any>?)
    /**
     * The update methods take non-null request bodies, and their outcome is reported only through
     * the callback.
     */
    fun updateProfile(body: ProfileUpdateRqb, callback: NRCallback<Any>?)
    fun updateUserPref(body: UserPrefRqb, callback: NRCallback<Any>?)
}
