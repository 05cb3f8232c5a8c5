/*
 * Implements NetworkCallUser by turning each request into a Retrofit call on UserApiEndpoint or
 * AdminApiEndpoint and enqueueing it with a callback adapter that reports to the caller's
 * NRCallback. Each method enqueues and returns without waiting, and results arrive later through
 * the adapter along with CallInfo status details. Some method names differ from the endpoint they
 * reach: watch list reads use getRentItems, purchase history uses getFavorites, adding to the
 * watch list uses addToFavorite and getContentByTag removes a favorite by content id. Profile
 * reads and updates send Config.language along with the request.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model2.UserPrefRqb
import com.veltevia.mirevio.view.mvp_api.AdminApiEndpoint
import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint
import com.veltevia.mirevio.view.mvp_api.legacy_client.ApiClient
import com.veltevia.mirevio.view.utils.FileUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

class NetworkCallUserImpl(val userApi: UserApiEndpoint) : NetworkCallUser {
    override fun getHistory(offset: Int, limit: Int, callback: NRCallback<Any>?) {
        userApi
                .getWatchHistory(offset, limit)
                .enqueue(NetworkCallUserImplGetWatchHistoryClosure(callback))
    }

    /**
     * Language is read from Config at call time, so a change applies to the next request.
     */
    override fun getProfile(callback: NRCallback<Any>?) {
        userApi
                .getProfileData(Config.language)
                .enqueue(GetProfileDataCallback(callback))
    }

    override fun adminLogin22(body: AdminLoginRqb, loginQue: Int, token: String?, callback: NRCallback<Any>?) {
        val call1 = adminApi.adminLogin1(body)

        // The second login endpoint is only requested for the second login step
        val call = if (loginQue == 2) adminApi.adminLogin2(body, token) else call1
        // Both login steps share AdminLoginCallback, so their failures carry the error body text.
        call.enqueue(AdminLoginCallback(callback))
    }

    override fun getUserInfo(callback: NRCallback<Any>?) {
        userApi
                .rabbitHoleLogin()
                .enqueue(NetworkCallUserImplRabbitHoleLoginClosure(callback))
    }

    override fun updateUserPref(body: UserPrefRqb, callback: NRCallback<Any>?) {
        userApi
                .saveUserPref(body)
                .enqueue(NetworkCallUserImplSaveUserPrefClosure(callback))
    }

    /**
     * The watch list is read through getRentItems and answered by GetRentItemsCallback with the
     * raw RentItemRsp.
     */
    override fun getWatchList(offset: Int, limit: Int, callback: NRCallback<Any>?) {
        userApi
                .getRentItems(offset, limit)
                .enqueue(GetRentItemsCallback(callback))
    }

    override fun updateProfile(body: ProfileUpdateRqb, callback: NRCallback<Any>?) {
        userApi
                .updateProfileInfo(body, Config.language)
                .enqueue(NetworkCallUserImplUpdateProfileInfoClosure(callback))
    }

    override fun uploadProfileImage(filePath: String, type: MediaType?, callback: NRCallback<Any>?) {
        val file = File(filePath)
        // Compression runs synchronously on the calling thread before the upload is enqueued.
        val compressedFile = FileUtils.compressImageFile(file)
        val requestBody = RequestBody.create(type, compressedFile)
        // The server receives the part under the field name profile_pic, with the compressed
        // file's name as the filename.
        val part = MultipartBody.Part.createFormData("profile_pic", compressedFile.name, requestBody)

        userApi
                .uploadProfileAvatar(part)
                .enqueue(NetworkCallUserImplUploadProfileAvatarClosure(callback))
    }

    override fun getPurchaseHistory(offset: Int, limit: Int, callback: NRCallback<Any>?) {
        userApi
                .getFavorites(offset, limit)
                .enqueue(GetFavoritesCallback(callback))
    }

    override fun addToWatchList(body: ContentIdAddRqb, callback: NRCallback<Any>?) {
        userApi
                .addToFavorite(body)
                .enqueue(AddToFavoriteCallback(callback))
    }

    override fun getContentByTag(contentId: String, callback: NRCallback<Any>?) {
        userApi
                .removeFromFavorite(contentId)
                .enqueue(NetworkCallUserImplRemoveFromFavoriteClosure(callback))
    }

    /**
     * Each read of adminApi calls ApiClient.createService again rather than reusing one instance.
     */
    private val adminApi: AdminApiEndpoint
        get() = ApiClient
                .createService(AdminApiEndpoint::class.java)

    private val userToken: String
        get() = Config.getAccessToken()


    companion object {}
}
