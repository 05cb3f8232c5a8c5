/*
 * Declares Retrofit POST calls that send a request body and parse the reply into a typed response;
 * each returns a Call that sends nothing until executed or enqueued. Every path starts with a
 * slash, so it resolves from the host root rather than below the base URL's path.
 */
package com.veltevia.ottandroidbuildvariant.network.admin

import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.admin.AdminLoginRsp
import com.veltevia.mirevio.view.model.ads_campaign.FbInstallRefData
import com.veltevia.mirevio.view.model.ads_campaign.RqBodyFbInstallRef
import com.veltevia.mirevio.view.model.user.AccountUnmergeRqb
import com.veltevia.mirevio.view.model.user.AccountUnmergeRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AdminApiEndpoint {

    @POST("/wanda/v1/user/login")
    fun adminLogin1(@Body adminLoginRqb: AdminLoginRqb): Call<AdminLoginRsp>

    /**
     * This hits the same path as adminLogin1; Retrofit leaves out a null header, so passing null
     * for authorization sends the same request as adminLogin1.
     */
    @POST("/wanda/v1/user/login")
    fun adminLogin2(
        @Body adminLoginRqb: AdminLoginRqb,
        @Header("Authorization") authorization: String?,
    ): Call<AdminLoginRsp>


    @POST("/auth/api/social/unmerge-account")
    fun accountUnmerge(
        @Body accountUnmergeRqb: AccountUnmergeRqb,
        @Header("Authorization") authorization: String?
    ): Call<AccountUnmergeRsp>


    @POST("/fb-decryption/decrypt")
    fun fbInstallRefDecrypt(@Body rqBodyFbInstallRef: RqBodyFbInstallRef): Call<FbInstallRefData>

}
