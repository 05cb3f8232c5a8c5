/*
 * Wraps the content details, episode, favorites, watch history, ads, client info and DRM token
 * calls in cold Flows, one method per call. Most calls go to the SaaS service. Client SIM info
 * goes to the legacy HTTP service, and the DRM token goes to the legacy service. Each flow runs
 * its call once per collection, emits the Response unchanged and completes. flowOn moves that work
 * onto the IO dispatcher while the collector keeps its own context. No state is kept between
 * calls, so the methods can be called in any order.
 */
package com.veltevia.mirevio.view.repository

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.DetailWidgetItem
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.model.ShotsListRes
import com.veltevia.mirevio.view.model.VodDetailsOtherTabResponse
import com.veltevia.mirevio.view.model.ads_campaign.AdsCampaignRes
import com.veltevia.mirevio.view.model.ads_campaign.CampaignFindRqb
import com.veltevia.mirevio.view.model.program_group.ProgramGroupItemRes
import com.veltevia.mirevio.view.model.watch_list.ContentIdAddRqb
import com.veltevia.mirevio.view.model.watch_list.ContentIdListRsp
import com.veltevia.mirevio.view.network.ApiServiceLegacyHttpImpl
import com.veltevia.mirevio.view.network.ApiServiceLegacyImpl
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

/**
 * Holds only the three injected service clients and caches nothing, so collecting any returned
 * flow a second time sends a new request.
 */
class VideoDetailsRepository(
    private val apiServiceSaasImpl: ApiServiceSaasImpl,
    private val apiServiceLegacyImpl: ApiServiceLegacyImpl,
    private val apiServiceLegacyHttpImpl: ApiServiceLegacyHttpImpl,
) {
    /**
     * Nothing is sent until the flow is collected, and an exception thrown by the call reaches the
     * collector because it is not caught here.
     */
    fun addToFavorite(body: ContentIdAddRqb): Flow<Response<Any>> = flow {
        val response = apiServiceSaasImpl.addToFavorite(body)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun callAutoplaySuggestion(bongoId: String): Flow<Response<DetailWidgetItem>> = flow {
        val response = apiServiceSaasImpl.getAutoplaySuggestion(bongoId)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun callContentDetailsApi(bongoId: String): Flow<Response<ContentDetailsResponse>> = flow {
        val response = apiServiceSaasImpl.getContentDetails(bongoId)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun callEpisodicContents(
        type: Int,
        programId: String,
        page: Int,
        limit: Int
    ): Flow<Response<MoreLikeListResponse>> = flow {
        // Arguments are forwarded in the order received, and paging is left entirely to the
        // caller.
        val response = apiServiceSaasImpl.getEpisodicContents(type, programId, page, limit)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun callMoreLikeThisContents(contentId: String, categoryId: String, page: Int, limit: Int): Flow<Response<MoreLikeListResponse>> = flow {
        val response = apiServiceSaasImpl.getMoreLikeThisContents(contentId, categoryId, page, limit)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun callVideoDetailsTabContents(): Flow<Response<VodDetailsOtherTabResponse>> = flow {
        // Status checks are left to the collector, since the Response is emitted as is, as in
        // every method here.
        emit(apiServiceSaasImpl.getVideoDetailsTabContents())
    }.flowOn(Dispatchers.IO)

    fun callWidgetShorts(widgetSlug: String, page: Int, limit: Int): Flow<Response<ShotsListRes>> = flow {
        val response = apiServiceSaasImpl.getWidgetShorts(widgetSlug, limit, page)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun getAdsTag(body: CampaignFindRqb): Flow<Response<AdsCampaignRes>> = flow {
        emit(apiServiceSaasImpl.getAdsTag(body))
    }.flowOn(Dispatchers.IO)

    fun getClientSimInfo(): Flow<Response<JsonObject>> = flow {
        // Uses the legacy HTTP client rather than the SaaS one, and the body stays a raw
        // JsonObject for the caller to read.
        val response = apiServiceLegacyHttpImpl.fetchRequestedClientInfo()
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun getFavoriteIds(type: Int, page: Int, contentId: String?): Flow<Response<ContentIdListRsp>> = flow {
        // contentId may be null and is forwarded as null without any default.
        val response = apiServiceSaasImpl.getFavoriteIds(type, page, contentId)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun getProgramGroupItem(programId: String): Flow<Response<ProgramGroupItemRes>> = flow {
        val response = apiServiceSaasImpl.getProgramGroupItem(programId)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun addToWatchHistory(body: ContentIdAddRqb): Flow<Response<Any>> = flow {
        val response = apiServiceSaasImpl.addToWatchHistory(body)
        emit(response)
    }.flowOn(Dispatchers.IO)

    fun getAxinomDrmTokenFromServer(contentId: String?, duration: Long?): Flow<Response<JsonObject>> = flow {
            // Both arguments are nullable and passed through untouched, and the token arrives as a
            // raw JsonObject from the legacy service.
            val response = apiServiceLegacyImpl.fetchAxinomDrmToken(contentId, duration)
            emit(response)
        }.flowOn(Dispatchers.IO)

    /**
     * Unlike addToFavorite, this takes only the content id instead of a request body, and its
     * Response carries Unit.
     */
    fun removeFromFavorite(contentId: String): Flow<Response<Unit>> = flow {
        val response = apiServiceSaasImpl.removeFromFavorite(contentId)
        emit(response)
    }.flowOn(Dispatchers.IO)
}
