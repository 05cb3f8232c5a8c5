/*
 * Declares discovery queries for sources and their contents. Each is keyed by a type string and
 * answers through a nullable callback typed as Any.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import com.veltevia.mirevio.view.core.NRCallback

interface DiscoverRepo {
    fun getSourcesByType(type: String, limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, callback: NRCallback<Any>?)

    fun getContentsBySourceAndType(type: String, bongoId: String, limit: Int, offset: Int, callback: NRCallback<Any>?)

    fun searchSources(query: String?, type: String, callback: NRCallback<Any>?)
}
