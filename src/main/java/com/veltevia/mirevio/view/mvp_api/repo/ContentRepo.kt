/*
 * Declares content reads and a watch-time update as asynchronous calls. Nothing is returned: each
 * result or error arrives through a nullable callback typed as Any, so callers must cast the
 * payload.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb

interface ContentRepo {
    //get content details
    fun fetchByUrl(serviceApiUrl: String, callback: NRCallback<Any>?)

    fun getContentsStatus(id: String?, callback: NRCallback<Any>?)

    fun getHome(callback: NRCallback<Any>?)

    fun getContentsBySlug(slug: String, limit: Int, offset: Int, callback: NRCallback<Any>?)

    fun getContentByBongoId(contentId: String, callback: NRCallback<Any>?)

    fun getServiceById(serviceId: String, callback: NRCallback<Any>?)

    fun getPageContents(pageName: String, callback: NRCallback<Any>?)

    /**
     * Fetches a page widget's items from the widget's own source api url.
     */
    fun getServiceContents(serviceApiUrl: String, callback: NRCallback<Any>?)

    /**
     * filter, sort and order are nullable, but limit, offset and the history flag must always be
     * given.
     */
    fun getContentsByFilter(filter: String?, limit: Int, offset: Int, sort: String?, order: String?, isFetchUserWatchHistory: Boolean, callback: NRCallback<Any>?)



    fun updateWatchTime(body: UpdateWatchTimeRqb, isFetchUserWatchHistory: Boolean, sessionId: String?, callback: NRCallback<Any>?)


}
