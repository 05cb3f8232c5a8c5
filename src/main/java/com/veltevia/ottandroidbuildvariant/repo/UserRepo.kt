/*
 * Contract for user-account operations: rented items, profile read and edit, avatar upload from a
 * file path, watch-list listing and toggling, and watch history, all reporting through an optional
 * NRCallback.
 */
package com.veltevia.ottandroidbuildvariant.repo

import com.veltevia.ottandroidbuildvariant.network.NRCallback
import com.veltevia.ottandroidbuildvariant.ui.user_profile.model.ProfileUpdateRqb

import okhttp3.MediaType

interface UserRepo {
    fun getRentItems(offset: Int, limit: Int, callback: NRCallback<*>?)
    fun getUserProfile(callback: NRCallback<*>?)
    fun uploadProfileAvatar(filePath: String, mediaType: MediaType?, callback: NRCallback<*>?)
    fun updateProfileInfo(body: ProfileUpdateRqb, callback: NRCallback<*>?)

    fun getFavorites(offset: Int, limit: Int, callback: NRCallback<*>?)
    fun updateFavoriteStatus(contentId: String, isFavorite: Boolean, callback: NRCallback<*>?)
    fun getWatchHistory(offset: Int, limit: Int, callback: NRCallback<*>?)
}
