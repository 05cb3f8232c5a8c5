/*
 * The repository side of the user calls: each suspend method matches one UserApi endpoint but
 * hands back a Resource, so callers branch on success or failure instead of catching. UserApi's
 * profile and bulk watch-time calls have no counterpart here.
 */
package com.veltevia.mirevio.view.repo

import com.veltevia.mirevio.view.model.user.AccountMergeRqb
import com.veltevia.mirevio.view.model.user.AccountMergeRsp
import com.veltevia.mirevio.view.model.user.FbLoginRqb
import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.OtpRqb
import com.veltevia.mirevio.view.model.user.OtpRsp
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.RemoveWatchTimeRsp
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp
import com.veltevia.mirevio.view.model.user.WatchTime
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.mirevio.view.utils.Resource

/**
 * Login, profile and watch-time calls; each answers a Resource instead of throwing.
 */
interface UserRepo {
    suspend fun sendLoginOtp(rqb: OtpRqb): Resource<OtpRsp>
    suspend fun generateToken(rqb: LoginRqb): Resource<TokenRsp>
    /**
     * Takes no client id, though the matching UserApi call has a client_id query parameter.
     */
    suspend fun generateTokenWithFb2(rqb: FbLoginRqb): Resource<TokenRsp>
    /**
     * The token is a non-null parameter for both merge calls, so the caller must have it before
     * merging.
     */
    suspend fun accountMergeCheck(rqb: AccountMergeRqb, token: String): Resource<AccountMergeRsp>
    suspend fun accountMerge(rqb: AccountMergeRqb, token: String): Resource<AccountMergeRsp>
    /**
     * Answers a ProfileInfo, while UserApi's detectOperator answers a DetectOperatorRsp, so the
     * result here is not the raw response body.
     */
    suspend fun detectOperator(): Resource<ProfileInfo>
    suspend fun getAccessibleTvodContents(): Resource<ContentAccessableTvodRsp>
    /**
     * The order is body, autoplay, then id, while UserApi's updateContentWatchTime takes the id
     * first; positional calls between the two must not be swapped.
     */
    suspend fun updateContentWatchTime(rqb: UpdateWatchTimeRqb, autoplay: Boolean, contentId: String): Resource<UpdateWatchTimeRsp>
    suspend fun getContentWatchTime(contentId: String): Resource<WatchTime>
    suspend fun removeContentWatchTime(contentId: String): Resource<RemoveWatchTimeRsp>
}
