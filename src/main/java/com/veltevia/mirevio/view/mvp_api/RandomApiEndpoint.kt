/*
 * Declares unrelated Retrofit calls for client detection, tagged remote logging, app version
 * checks, ad-error reporting and install-referrer decryption. Most paths are appended to the base
 * URL's path; only the decrypt call is root-relative.
 */
package com.veltevia.mirevio.view.mvp_api

import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRqb
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefRsp
import com.veltevia.mirevio.view.model2.ClientDetectionRsp
import com.veltevia.mirevio.view.model2.log.RemoteLogRequest
import com.veltevia.mirevio.view.model2.log.RemoteLogResponse
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRqb
import com.veltevia.mirevio.view.model2.version_chek.VersionCheckRsp
import com.google.gson.JsonObject
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RandomApiEndpoint {

    @GET("auth/api/v1/msisdn")
    fun getClientData(
    ): Call<ClientDetectionRsp>

    /**
     * Retrofit throws IllegalArgumentException for a null logTag or a null request, even though
     * both types are nullable.
     */
    @POST("tag/{logTag}")
    fun sendRemoteLog(
        @Path("logTag") logTag: String?,
        @Body request: RemoteLogRequest?
    ): Call<RemoteLogResponse>

    @POST("platform/thor/api/v1/apps/version-check")
    fun versionCheck(
        @Body request: VersionCheckRqb?
    ): Call<VersionCheckRsp>

    /**
     * The reply is left as a raw, unparsed ResponseBody, which the caller must close to release
     * the connection.
     */
    @POST("ad-error/_doc")
    fun postAdsErrorLog(
        @Header("Authorization") authHeader : String?,
        @Body request : JsonObject?
    ) : Call<ResponseBody>

    @POST("/fb-decryption/decrypt")
    fun fbInstallRefDecrypt(
        @Body request : FbInstallRefRqb
    ) : Call<FbInstallRefRsp>
}
