/*
 * Fetches an ad tag over HTTP and parses it into AmpAdsTagRes, and separately fires tracking URLs,
 * reporting each outcome to a listener. Both methods share one OkHttpClient and run through
 * enqueue, so the listener callbacks run on OkHttp's background threads, not the caller's. A null
 * url builds no request, and no listener method is called.
 */
package com.mirevio.bongoplayerlib.ads

import com.google.gson.Gson
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

class BongoAmpAdsLoader {
    val TAG = "getBongoAmpAdsLoader"

    private var client = OkHttpClient()

    fun loadAdsTag(
        url: String?,
        adsResListener: AdsResListener
    ) {
        val request = url?.let { Request.Builder().url(it).build() }
        request?.let {
            client.newCall(request)?.also { call ->

                call.enqueue(object : Callback {
                    // Only network-level failures land here; an HTTP error status still goes to
                    // onResponse, and its body is parsed like any other.
                    override fun onFailure(call: Call, e: IOException) {
                        adsResListener.onFailed(e.message)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        val data = response.body?.string()
                        // Malformed JSON, a null body failing the non-null AmpAdsTagRes type, or
                        // an exception thrown by onGetAdsData all end up in onFailed.
                        try {
                            val getAdsData: AmpAdsTagRes = Gson().fromJson(data, AmpAdsTagRes::class.java)
                            adsResListener.onGetAdsData(getAdsData)
                            TAG.logE("onResponse() called with: call = $call, response = $getAdsData")
                        } catch (e: Exception) {
                            adsResListener.onFailed(e.message)
                        }
                    }
                })

            }
        }
    }

    fun trackAmpEvent(
        url: String?,
        ampAnalyticsUpdateListener: AmpAnalyticsUpdateListener
    ) {
        val request = url?.let { Request.Builder().url(it).build() }
        request?.let {
            client.newCall(request)?.also {
                it.enqueue(object : Callback {
                    override fun onFailure(call: Call, e: IOException) {
                        ampAnalyticsUpdateListener?.onSendEvent(false, it.request()?.url.toString())
                        TAG.logE("onFailure() called with: call url = ${it.request()?.url}, e = $e")
                    }

                    override fun onResponse(call: Call, response: Response) {
                        // The body is never read, so it is closed at once; the status code and the
                        // request URL can still be read afterwards.
                        response.close()
                        // isSuccessful means a status code from 200 to 299; any other code is
                        // reported as a failed send.
                        if (response.isSuccessful) {
                            ampAnalyticsUpdateListener?.onSendEvent(true, call.request()?.url.toString())
                        } else {
                            ampAnalyticsUpdateListener?.onSendEvent(false, call.request()?.url.toString())
                        }

                        TAG.logE("onResponse() called with: call url = $${it.request()?.url}, response = $response")
                    }
                })
            }
        }
    }

    interface AdsResListener {
        fun onFailed(message: String?)
        fun onGetAdsData(adsData: AmpAdsTagRes?)
    }

    interface AmpAnalyticsUpdateListener {
        fun onSendEvent(success: Boolean, eventUrl: String?)
    }
}
