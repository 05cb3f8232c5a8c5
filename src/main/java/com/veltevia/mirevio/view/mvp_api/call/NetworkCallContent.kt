/*
 * Declares the content requests a caller can start, from pages and widgets to search, detail
 * lookups, schedule data and watch-time reporting. Every method returns Unit, so results come back
 * only through the callback argument. NetworkCallContentImpl implements it over
 * ContentApiEndpoint.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb

/**
 * Every method is asynchronous and reports through the NRCallback<Any>, which may be null. Some
 * implementations report transport failures to it, and others do not.
 */
interface NetworkCallContent {
    fun getComingSoonPage(nrCallback: NRCallback<Any>?)

    fun updateContentWatchTime(
        body: UpdateWatchTimeRqb,
        contentPaidStatus: Boolean,
        deviceID: String?,
        nrCallback: NRCallback<Any>?
    )

    /**
     * offset and limit are passed through unchanged, and the implementation turns a null or empty
     * query into an empty string.
     */
    fun getSearchResult(
        query: String?,
        offset: Int,
        limit: Int,
        contentType: String?,
        position: String?,
        isHighlight: Boolean,
        callback: NRCallback<Any>?
    )

    fun getContentDetails(
        bongoId: String?,
        callback: NRCallback<Any>?
    )

    fun getPagePartialWidgetItems(
        serviceApiUrl: String,
        callback: NRCallback<Any>?
    )

    fun getEpgData(
        serviceId: String,
        nrCallback: NRCallback<Any>?
    )

    fun getWidgetDetails(
        slug: String,
        offset: Int,
        limit: Int,
        callback: NRCallback<Any>?
    )

    fun getPage(
        pageName: String,
        callback: NRCallback<Any>?
    )

    fun getContentListByBongoId(
        contentIds: List<String?>?,
        callback: NRCallback<Any>?
    )
}
