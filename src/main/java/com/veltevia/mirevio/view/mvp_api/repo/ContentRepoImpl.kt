/*
 * Implements ContentRepo by forwarding each call to the NetworkCallContent passed to the
 * constructor. The caller's callback is handed straight through, so responses arrive unchanged.
 * getContentByBongoId is the exception: it wraps the callback to turn a list response into a
 * single item or a failure.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model2.ContentItemListRsp
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallContent

class ContentRepoImpl(networkCallContent: NetworkCallContent) : ContentRepo {
    companion object {}

    override fun fetchByUrl(serviceApiUrl: String, callback: NRCallback<Any>?) {
        getNetworkCall().getContentDetails(serviceApiUrl, callback)
    }

    override fun getContentsStatus(id: String?, callback: NRCallback<Any>?) {
        getNetworkCall().getContentDetails(id, callback)
    }

    override fun getHome(callback: NRCallback<Any>?) {
        getNetworkCall().getComingSoonPage(callback)
    }

    override fun getContentsBySlug(slug: String, limit: Int, offset: Int, callback: NRCallback<Any>?) {
        getNetworkCall().getWidgetDetails(slug, limit, offset, callback)
    }

    override fun getContentByBongoId(contentId: String, callback: NRCallback<Any>?) {
        // Requests a one-element id list and unwraps the reply. For items [a, b] the caller
        // receives a. A null body, or a null or empty items list, goes to onFailure with a
        // Throwable carrying callInfo's msg, which may itself be null.
        getNetworkCall().getContentListByBongoId(listOf(contentId), object : NRCallback<ContentItemListRsp> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                callback?.onFailure(th, callInfo)
            }

            override fun onSuccess(data: ContentItemListRsp?, callInfo: CallInfo?) {
                if (data == null || data.items.isNullOrEmpty()) {
                    callback?.onFailure(Throwable(callInfo?.msg), callInfo)
                } else {
                    callback?.onSuccess(data.items!![0], callInfo)
                }
            }

        })
    }

    override fun getServiceById(serviceId: String, callback: NRCallback<Any>?) {
        getNetworkCall().getEpgData(serviceId, callback)
    }

    override fun getPageContents(pageName: String, callback: NRCallback<Any>?) {
        getNetworkCall().getPage(pageName, callback)
    }

    override fun getServiceContents(serviceApiUrl: String, callback: NRCallback<Any>?) {
        getNetworkCall().getPagePartialWidgetItems(serviceApiUrl, callback)
    }

    override fun getContentsByFilter(filter: String?, limit: Int, offset: Int, sort: String?, order: String?, isFetchUserWatchHistory: Boolean, callback: NRCallback<Any>?) {
        getNetworkCall().getSearchResult(filter, limit, offset, sort, order, isFetchUserWatchHistory, callback)
    }
    
    override fun updateWatchTime(
        body: UpdateWatchTimeRqb,
        isFetchUserWatchHistory: Boolean,
        sessionId: String?,
        callback: NRCallback<Any>?
    ) {
        getNetworkCall().updateContentWatchTime(body, isFetchUserWatchHistory, sessionId, callback)
    }

    /**
     * Set once in init from the constructor argument and never reassigned. Every override reads it
     * through getNetworkCall().
     */
    private val networkCall: NetworkCallContent

    init {
        this.networkCall = networkCallContent
    }

    /**
     * Public, so other code can reach the same NetworkCallContent instance this repo uses.
     */
    fun getNetworkCall(): NetworkCallContent {
        return networkCall
    }
}
