/*
 * Wraps the user and admin Retrofit endpoints behind NetworkCallUser and turns each asynchronous
 * response into an NRCallback outcome. Every method builds one call, enqueues it, and hands the
 * result to either an inline Callback or a closure class constructed with the same NRCallback. The
 * inline callbacks send a 2xx response to onSuccess with a CallInfo holding the status code and
 * message. A non-2xx response goes to onFailure with that CallInfo, and a failed call goes to
 * onFailure with a null CallInfo. Language and access token are read from Config when used, not
 * stored here.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.admin.AdminLoginRsp
import com.veltevia.mirevio.view.model.common.FavoriteRsp
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp
import com.veltevia.mirevio.view.model.user.ProfileMeRes
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.mirevio.view.model2.UserPrefRqb
import com.veltevia.mirevio.view.mvp_api.AdminApiEndpoint
import com.veltevia.mirevio.view.mvp_api.UserApiEndpoint
import com.veltevia.mirevio.view.mvp_api.legacy_client.ApiClient
import com.veltevia.mirevio.view.utils.FileUtils
import java.io.File
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class NetworkCallUserImplFree : NetworkCallUser {

    /**
     * The getter calls createService on every access, so each method obtains the endpoint at call
     * time instead of holding it in a field; adminApi below works the same way.
     */
    val userApi: UserApiEndpoint
        get() = ApiClient.getInstance().createService(UserApiEndpoint::class.java)

    val adminApi: AdminApiEndpoint
        get() = ApiClient.getInstance().createService(AdminApiEndpoint::class.java)

    override fun getHistory(offset: Int, limit: Int, callback: NRCallback<Any>?) {
        userApi.getWatchHistory(offset, limit).enqueue(NetworkCallUserImplFreeGetWatchHistoryClosure(callback))
    }

    override fun getProfile(callback: NRCallback<Any>?) {
        // Config.language is read when the request is built, so a language change takes effect
        // from the next call on.
        userApi.getProfileData(Config.language).enqueue(object : Callback<ProfileMeRes> {
            override fun onFailure(call: Call<ProfileMeRes>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<ProfileMeRes>, response: Response<ProfileMeRes>) {
                // CallInfo is built before the success check so both branches carry the status;
                // for example, a 401 "Unauthorized" reaches onFailure as Throwable("Unauthorized")
                // with CallInfo(401, "Unauthorized").
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    // Only the nested profileInfo is delivered; a missing body or embedded object
                    // yields onSuccess with null rather than a failure.
                    callback?.onSuccess(response.body()?.embedded?.profileInfo, info)
                } else {
                    callback?.onFailure(Throwable(response.message()), info)
                }
            }
        })
    }


    override fun adminLogin22(body: AdminLoginRqb, loginQue: Int, token: String?, callback: NRCallback<Any>?) {
        var adminLoginCall: Call<AdminLoginRsp> = adminApi.adminLogin1(body)
        // A loginQue of 2 replaces the call with adminLogin2, which also sends token; any other
        // value, such as 1 or 0, keeps adminLogin1, and only the call held at this point is
        // enqueued.
        if (loginQue == 2) adminLoginCall = adminApi.adminLogin2(body, token)
        adminLoginCall.enqueue(object : Callback<AdminLoginRsp> {
            override fun onFailure(call: Call<AdminLoginRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<AdminLoginRsp>, response: Response<AdminLoginRsp>) {
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful){
                    callback?.onSuccess(response.body(), info)
                }else{
                    // The failure text here is the raw error body rather than the status message;
                    // string() consumes that body, and a missing error body gives a Throwable
                    // whose message is null.
                    callback?.onFailure(Throwable(response.errorBody()?.string()), info)
                }
            }

        })
    }

    override fun getUserInfo(callback: NRCallback<Any>?) {
        // User info is fetched from the rabbitHoleLogin endpoint, and the closure receives the
        // caller's callback.
        userApi.rabbitHoleLogin().enqueue(NetworkCallUserImplFreeRabbitHoleLoginClosure(callback))
    }

    override fun updateUserPref(body: UserPrefRqb, callback: NRCallback<Any>?) {
        userApi.saveUserPref(body).enqueue(NetworkCallUserImplFreeSaveUserPrefClosure(callback))
    }

    override fun getWatchList(offset: Int, limit: Int, callback: NRCallback<Any>?) {
        // The watch list is read from getRentItems, paged by offset and limit as given.
        userApi.getRentItems(offset, limit).enqueue(NetworkCallUserImplFreeGetRentItemsClosure(callback))
    }

    override fun updateProfile(body: ProfileUpdateRqb, callback: NRCallback<Any>?) {
        userApi.updateProfileInfo(body, Config.language).enqueue(NetworkCallUserImplFreeUpdateProfileInfoClosure(callback))
    }

    override fun uploadProfileImage(filePath: String, type: MediaType?, callback: NRCallback<Any>?) {
        // The image is compressed first, so the uploaded bytes and file name come from the file
        // compressImageFile returns, not necessarily from filePath.
        val file: File = FileUtils.compressImageFile(File(filePath))
        // With a null type, OkHttp builds the body without a Content-Type, so the part goes out
        // without one.
        val requestFile = RequestBody.create(type, file)
        // The part is sent under the form field "profile_pic", with the compressed file's name as
        // its filename.
        val body = MultipartBody.Part.createFormData("profile_pic", file.name, requestFile)
        userApi.uploadProfileAvatar(body).enqueue(NetworkCallUserImplFreeUploadProfileAvatarClosure(callback))
    }

    override fun getPurchaseHistory(offset: Int, limit: Int, callback: NRCallback<Any>?) {
        // Purchase history is read from getFavorites, and the whole FavoriteRsp body is forwarded
        // unchanged.
        userApi.getFavorites(offset, limit).enqueue(object : Callback<FavoriteRsp> {
            override fun onFailure(call: Call<FavoriteRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<FavoriteRsp>, response: Response<FavoriteRsp>) {
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), info)
                } else {
                    callback?.onFailure(Throwable(response.message()), info)
                }
            }
        })
    }

    override fun addToWatchList(body: ContentIdAddRqb, callback: NRCallback<Any>?) {
        // The response is typed as Any, so whatever the converter produces for the body is passed
        // through with no model.
        userApi.addToFavorite(body).enqueue(object : Callback<Any> {
            override fun onFailure(call: Call<Any>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), info)
                } else {
                    callback?.onFailure(Throwable(response.message()), info)
                }
            }
        })
    }

    override fun getContentByTag(contentId: String, callback: NRCallback<Any>?) {
        // Sends contentId to removeFromFavorite; the outcome goes through the closure built with
        // callback.
        userApi.removeFromFavorite(contentId).enqueue(NetworkCallUserImplFreeRemoveFromFavoriteClosure(callback))
    }

    /**
     * This has no override, so it is not part of NetworkCallUser and callers need the concrete
     * class; contentId is passed through as given, null included.
     */
    fun getFavoriteIds(offset: Int, limit: Int, contentId: String?, callback: NRCallback<Any>?) {
        userApi.getFavoriteIds(offset, limit, contentId).enqueue(object : Callback<ContentIdListRsp> {
            override fun onFailure(call: Call<ContentIdListRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<ContentIdListRsp>, response: Response<ContentIdListRsp>) {
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), info)
                } else {
                    callback?.onFailure(Throwable(response.message()), info)
                }
            }
        })
    }

    /**
     * Reads the access token from Config.instance on every access; nothing here keeps a copy.
     */
    val configValue: String
        get() = Config.instance.getAccessToken()

    fun updateFcmToken(body: UpdateFcmTokenRqb, callback: NRCallback<Any>?) {
        // Token registration result is reported through the closure constructed with callback.
        userApi.updateFcmToken(body).enqueue(NetworkCallUserImplFreeUpdateFcmTokenClosure(callback))
    }

    fun detectOperator(callback: NRCallback<Any>?) {
        userApi.detectOperator().enqueue(object : Callback<DetectOperatorRsp> {
            override fun onFailure(call: Call<DetectOperatorRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<DetectOperatorRsp>, response: Response<DetectOperatorRsp>) {
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), info)
                } else {
                    callback?.onFailure(Throwable(response.message()), info)
                }
            }
        })
    }

    fun getAccessibleTvodContents2(callback: NRCallback<Any>?) {
        userApi.getAccessibleTvodContents().enqueue(object : Callback<ContentAccessableTvodRsp> {
            override fun onFailure(call: Call<ContentAccessableTvodRsp>, t: Throwable) {
                callback?.onFailure(t, null)
            }

            override fun onResponse(call: Call<ContentAccessableTvodRsp>, response: Response<ContentAccessableTvodRsp>) {
                val info = CallInfo(response.code(), response.message())
                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), info)
                } else {
                    callback?.onFailure(Throwable(response.message()), info)
                }
            }
        })
    }

    companion object {}

}
