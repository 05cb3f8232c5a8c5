/*
 * Retrofit declaration of one DRM token GET at an absolute URL, which bypasses the client's base
 * URL.
 */
package com.veltevia.mirevio.view.network

import com.veltevia.mirevio.view.di.Config
import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface ApiServiceLegacy {
    /**
     * Defaults are evaluated on each call, with Authorization read from Config, so callers pass
     * only system ID and expiry.
     */
    @GET("https://drm-token.example/test/api/v1/content/token")
    suspend fun getAxinomDrmToken(
        @Query("system_id") systemId: String?,
        @Query("expiry") expiry: Long?,
        @Header("Authorization") authorization: String? = Config.getAccessToken(),
        @Query("device_type") deviceType: String = "android_app",
        @Query("playback_type") playbackType: String = "vod"
    ): Response<JsonObject>
}
