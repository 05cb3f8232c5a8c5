/*
 * Wraps ApiServiceSaas for callers, mostly passing arguments straight through and returning the
 * Retrofit Response unchanged. It also adds values that callers never supply: the current
 * Config.language on widget requests, and fixed paging and sorting on the ads-campaign and
 * program-group lookups.
 */
package com.veltevia.mirevio.view.network

import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.RemindMeRequestData
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest
import com.veltevia.mirevio.view.model.ads_campaign.CampaignFindRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.google.gson.JsonObject

class ApiServiceSaasImpl(private val apiService: ApiServiceSaas) {
    private val authorizationHeader = "Bearer ${Config.getAccessToken()}"
    /**
     * Config.language is read on each call, so a language change applies to the next request
     * without rebuilding this wrapper.
     */
    suspend fun getWidgetDetails(slug: String, limit: Int, offset: Int) =
        apiService.getWidgetDetails(Config.language, slug, limit, offset)

    suspend fun getMoreLikeThisContents(contentId: String, categoryId: String, limit: Int, offset: Int) =
        apiService.getMoreLikeThisContents(contentId, categoryId, limit, offset)

    suspend fun getEpisodicContents(season: Int, programId: String, limit: Int, offset: Int) =
        apiService.getEpisodicContents(season, programId, limit, offset)

    suspend fun addToRemindMe(data: RemindMeRequestData) = apiService.addToRemindMe(data)

    suspend fun removeFromRemindMe(contentId: String?) = apiService.removeFromRemindMe(contentId)

    /**
     * contentId reaches the query unescaped, so callers must pass an encoded value; null drops it.
     */
    suspend fun getRemindMeFlags(offset: Int, limit: Int, contentId: String?) =
        apiService.getRemindMeFlags(offset, limit, contentId)

    suspend fun getFavoriteIds(offset: Int, limit: Int, contentId: String?) =
        apiService.getFavoriteIds(offset, limit, contentId)

    suspend fun addToFavorite(rqb: ContentIdAddRqb) =
        apiService.addToFavorite(rqb)

    suspend fun removeFromFavorite(contentId: String) =
        apiService.removeFromFavorite(contentId)

    suspend fun getAutoplaySuggestion(bongoId: String) =
        apiService.getAutoplaySuggestion(bongoId)

    /**
     * The interface order is body, offset, limit, so 0 and 1 mean offset 0 and limit 1: only the
     * first matching campaign is asked for.
     */
    suspend fun getAdsTag(
        campaignFindRqb: CampaignFindRqb
    ) = apiService.getAdsTag(
        campaignFindRqb,
        0,
        1
    )

    suspend fun getWidgetShorts(
        widgetSlug: String,
        limit: Int,
        offset: Int
    ) = apiService.getWidgetShorts(widgetSlug, limit, offset)

    suspend fun getComingSoonFeeds() = apiService.getComingSoonFeeds()

    suspend fun getVideoDetailsTabContents() = apiService.getVideoDetailsTabContents()

    suspend fun submitUserVote(request: SubmitUserVoteRequest) =
        apiService.submitUserVote(request)

    suspend fun getTvConnectInfo(userCode: String) =
        apiService.getTvConnectInfo(userCode)

    suspend fun getTvConnectVerify(body: JsonObject) =
        apiService.getTvConnectVerify(body)

    suspend fun getContentVoteStatus(contentId: String?) =
        apiService.getContentVoteStatus(contentId)

    suspend fun loginChatUser() =
        apiService.loginChatUser()

    suspend fun registerChatUser() =
        apiService.registerChatUser()

    /**
     * The query reaches the URL without encoding, so it must already be escaped.
     */
    suspend fun getChatChannelDetails(query: String) =
        apiService.getChatChannelDetails(query)

    suspend fun getContentDetails(bongoId: String?) =
        apiService.getContentDetails(bongoId)

    suspend fun addToWatchHistory(rqb: ContentIdAddRqb) =
        apiService.addToWatchHistory(rqb)

    /**
     * The interface order here is limit, offset, sort, so 1 and 0 mean limit 1 and offset 0, the
     * opposite positions from getAdsTag; at most one entry ordered by -watchedAt is requested.
     */
    suspend fun getProgramGroupItem(programId: String) =
        apiService.getProgramGroupItem(
            programId,
            1,
            0,
            "-watchedAt"
        )
}
