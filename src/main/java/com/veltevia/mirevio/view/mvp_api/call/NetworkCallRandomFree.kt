/*
 * Groups unrelated network calls behind callbacks: ads error logging, version check, install
 * referrer decoding, client detection, remote logging and image download. Five of them go through
 * RandomApiEndpoint services obtained from ApiClient and share one pattern. Each logs, enqueues,
 * and then forwards either a 2xx body with CallInfo to onSuccess or a failure with CallInfo or
 * null. getImage bypasses Retrofit and uses a fresh OkHttpClient to fetch and scale a Bitmap.
 * Nothing is stored between calls, so the methods can be called in any order.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.core.ResponseCallback
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRqb
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRsp
import com.veltevia.mirevio.view.model2.ClientDetectionRsp
import com.veltevia.mirevio.view.model2.log.RemoteLogRequest
import com.veltevia.mirevio.view.model2.log.RemoteLogResponse
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRqb
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRsp
import com.veltevia.mirevio.view.mvp_api.RandomApiEndpoint
import com.veltevia.mirevio.view.mvp_api.legacy_client.ApiClient
import com.google.gson.JsonObject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.Log
import java.io.IOException
import timber.log.Timber

class NetworkCallRandomFree : NetworkCallRandom {
    companion object {
        /**
         * This tag is used only on getImage's failure path, which logs through android.util.Log
         * rather than Timber.
         */
        private const val TAG = "NetworkCallRandomFree"
    }
    /**
     * Posts to a fixed host through getRandomApiForUrl, which builds the service with
     * ApiClient.createServiceWithHeaders instead of the default client. auth is forwarded as given
     * and may be null.
     */
    fun postAdsErrorLog(auth: String?, jsonObject: JsonObject?, callback: NRCallback<Any>?) {
        Timber.i("postAdsErrorLog() called with: auth = $auth, jsonObject = $jsonObject, callback = $callback")

        getRandomApiForUrl("https://adlogs.example/").postAdsErrorLog(auth, jsonObject)
            .enqueue(object : Callback<ResponseBody?> {
                override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                    Timber.i("postAdsErrorLog: onResponse() called with: call = ${call}, response = ${response.body()}")

                    // CallInfo is built for every HTTP answer so that both branches carry the
                    // status. For example, a 500 reply reaches onFailure with code 500 and the
                    // reason phrase as the Throwable message.
                    val callInfo = CallInfo(code = response.code(), msg = response.message())

                    if (response.isSuccessful)
                        callback?.onSuccess(response.body(), callInfo)
                    else
                        callback?.onFailure(Throwable(response.message()), callInfo)
                }

                // This is reached only when no HTTP response exists, so CallInfo is null and the
                // callback gets just the throwable.
                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Timber.i("postAdsErrorLog: onFailure() called with: call = ${call}, t = ${t}")
                    callback?.onFailure(t, null)
                }
            })
    }
    /**
     * Uses the default service from getRandomApi. CallInfo is built positionally here, so its
     * first two parameters must stay in the order code, then message.
     */
    fun versionCheck(body: VersionCheckRqb?, callback: NRCallback<Any>?) {
        Timber.i("versionCheck() called with: body = $body, callback = $callback")
        getRandomApi().versionCheck(body).enqueue(object : Callback<VersionCheckRsp> {
            override fun onResponse(
                call: Call<VersionCheckRsp>,
                response: Response<VersionCheckRsp>
            ) {
                Timber.i("versionCheck: onResponse() called with: call = ${call}, response = ${response.body()}")

                val callInfo = CallInfo(response.code(), response.message())

                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), callInfo)
                } else {
                    callback?.onFailure(Throwable(response.message()), callInfo)
                }
            }

            override fun onFailure(call: Call<VersionCheckRsp>, t: Throwable) {
                Timber.i("versionCheck: onFailure() called with: call = ${call}, t = $t")
                callback?.onFailure(t, null)
            }
        })
    }
    /**
     * Unlike the other request bodies in this class, body is non-null here. The decoded
     * FbInstallRefRsp goes to onSuccess, or null if the server sent no body.
     */
    fun fbInstallRefDecrypt(body: FbInstallRefRqb, callback: NRCallback<Any>?) {
        Timber.i("fbInstallRefDecrypt() called with: body = $body, callback = $callback")

        getRandomApi().fbInstallRefDecrypt(body).enqueue(object : Callback<FbInstallRefRsp?> {
            override fun onResponse(call: Call<FbInstallRefRsp?>, response: Response<FbInstallRefRsp?>) {
                Timber.i("fbInstallRefDecrypt: onResponse() called with: call = ${call}, response = ${response.body()}")

                val callInfo = CallInfo(code = response.code(), msg = response.message())

                if (response.isSuccessful)
                    callback?.onSuccess(response.body(), callInfo)
                else
                    callback?.onFailure(Throwable(response.message()), callInfo)
            }

            override fun onFailure(call: Call<FbInstallRefRsp?>, t: Throwable) {
                Timber.i("fbInstallRefDecrypt: onFailure() called with: call = ${call}, t = ${t}")

                callback?.onFailure(t, null)
            }
        })
    }
    /**
     * Takes no input. The ClientDetectionRsp comes back typed as Any, so callers have to cast it.
     */
    fun getClientData(callback: NRCallback<Any>?) {
        Timber.i("getClientData() called with: callback = $callback")
        getRandomApi().getClientData().enqueue(object : Callback<ClientDetectionRsp> {
            override fun onResponse(call: Call<ClientDetectionRsp>, response: Response<ClientDetectionRsp>) {
                Timber.i("getClientData: onResponse() called with: call = ${call}, response = ${response.body()}")

                val callInfo = CallInfo(response.code(), response.message())

                if (response.isSuccessful) {
                    callback?.onSuccess(response.body(), callInfo)
                } else {
                    callback?.onFailure(Throwable(response.message()), callInfo)
                }
            }

            override fun onFailure(call: Call<ClientDetectionRsp>, t: Throwable) {
                Timber.i("getClientData: onFailure() called with: call = ${call}, t = $t")
                callback?.onFailure(t, null)
            }
        })
    }
    /**
     * Fetches raw bytes with a new OkHttpClient on each call, outside ApiClient. A null url is
     * turned into an empty string before the request is built.
     */
    fun getImage(url: String?, callback: ResponseCallback<Bitmap>?) {
        val request = Request.Builder().url(url ?: "").build()
        OkHttpClient().newCall(request).enqueue(object : okhttp3.Callback {
            // callback!! makes a non-null callback a precondition on this network-failure path.
            // The response path uses ?. and tolerates a null callback.
            override fun onFailure(call: okhttp3.Call, e: IOException) {
                Log.e(TAG, "getImage: onFailure: ${e.message}")
                callback!!.onFailure(e)
            }

            override fun onResponse(call: okhttp3.Call, response: okhttp3.Response) {
                Timber.i("onResponse: ${response.message}")
                // use closes the response after the block, including on the early return below, so
                // the body stream is released on every path.
                response.use {
                    // This guards only against a missing body. The HTTP status is not checked, so
                    // a non-2xx reply that has a body still goes on to decoding.
                    if (response.body == null) {
                        callback?.onFailure(Throwable(response.message))
                        return
                    }
                    var bmp: Bitmap? = null
                    try {
                        // The image is scaled to exactly 720 by 400 without filtering and without
                        // keeping the aspect ratio, so a 1080 by 1080 image becomes 720 by 400. If
                        // decoding or scaling throws, the catch reports onFailure and bmp stays
                        // null.
                        bmp = Bitmap.createScaledBitmap(
                            BitmapFactory.decodeStream(
                                response.body?.byteStream()
                            ), 720, 400, false
                        )
                    } catch (exception: Exception) {
                        // An image that does not decode is reported as the failure.
                        callback?.onFailure(exception)
                    }
                    // Runs only when scaling produced a bitmap, so a response with a body leads to
                    // either onFailure or onSuccess, never both.
                    bmp?.let { callback?.onSuccess(it) }
                }
            }
        })
    }
    /**
     * A service is requested from ApiClient on every call and is not cached in this class.
     */
    fun getRandomApi(): RandomApiEndpoint =
        ApiClient.createService(RandomApiEndpoint::class.java)

    /**
     * Builds a service for a caller-chosen base URL through createServiceWithHeaders.
     * postAdsErrorLog is its caller.
     */
    fun getRandomApiForUrl(url: String): RandomApiEndpoint =
        ApiClient.createServiceWithHeaders(RandomApiEndpoint::class.java, url)

    /**
     * Builds a service through createServiceForHost. sendRemoteLog is its caller.
     */
    fun getRandomApiForLogUrl(url: String): RandomApiEndpoint =
        ApiClient.createServiceForHost(RandomApiEndpoint::class.java, url)

    /**
     * Sends to a fixed log input URL, forwarding logTag and body unchanged. The RemoteLogResponse
     * is handed on as is, and network errors yield a null CallInfo.
     */
    fun sendRemoteLog(logTag: String?, body: RemoteLogRequest?, callback: NRCallback<Any>?) {
        Timber.i("sendRemoteLog() called with: logTag = $logTag, body = $body, callback = $callback")
        getRandomApiForLogUrl("https://logs-01.loggly.com/inputs/YOUR_LOGGLY_TOKEN/")
            .sendRemoteLog(logTag, body).enqueue(object : Callback<RemoteLogResponse?> {
                override fun onResponse(call: Call<RemoteLogResponse?>, response: Response<RemoteLogResponse?>) {
                    Timber.i("sendRemoteLog: onResponse() called with: call = ${call}, response = ${response.body()}")

                    val callInfo = CallInfo(code = response.code(), msg = response.message())

                    if (response.isSuccessful) {
                        callback?.onSuccess(response.body(), callInfo)
                    } else {
                        callback?.onFailure(Throwable(response.message()), callInfo)
                    }
                }

                override fun onFailure(call: Call<RemoteLogResponse?>, t: Throwable) {
                    Timber.i("sendRemoteLog: onFailure() called with: call = ${call}, t = $t")
                    callback?.onFailure(t, null)
                }
            })
    }


}
