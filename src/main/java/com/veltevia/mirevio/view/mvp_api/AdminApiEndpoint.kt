/*
 * Declares Retrofit calls for admin actions, unmerging a social-login account and admin login;
 * each returns a lazy Call that runs only on execute or enqueue.
 */
package com.veltevia.mirevio.view.mvp_api

import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.admin.AdminLoginRsp
import com.veltevia.mirevio.view.model.user.AccountUnmergeRqb
import com.veltevia.mirevio.view.model.user.AccountUnmergeRsp
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface AdminApiEndpoint {

    @POST("/auth/api/social/unmerge-account")
    fun accountUnmerge(
        @Body reqData: AccountUnmergeRqb,
        @Header("Authorization") token: String?,
    ) : Call<AccountUnmergeRsp>

    @POST("/wanda/v1/user/login")
    fun adminLogin1(
        @Body reqData: AdminLoginRqb,
    ) : Call<AdminLoginRsp>

    /**
     * adminLogin1 and adminLogin2 post the same body to the same root-relative path, and
     * adminLogin2 only adds an Authorization header, which Retrofit omits when token is null.
     */
    @POST("/wanda/v1/user/login")
    fun adminLogin2(
        @Body reqData: AdminLoginRqb,
        @Header("Authorization") token: String?,
    ) : Call<AdminLoginRsp>

}
