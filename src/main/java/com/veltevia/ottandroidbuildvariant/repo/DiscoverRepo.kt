/*
 * Contract for fetching discovery sources by type or by search, and the contents of one source,
 * with results delivered through an NRCallback rather than returned.
 */
package com.veltevia.ottandroidbuildvariant.repo

import com.veltevia.ottandroidbuildvariant.network.NRCallback

interface DiscoverRepo {
    fun getSourcesByType2(
        type: String,
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        callback: NRCallback<*>?
    )

    fun getContentsBySourceAndType2(
        type: String,
        bongoId: String,
        limit: Int,
        offset: Int,
        callback: NRCallback<*>?
    )

    fun getSourcesBySearch2(searchQuery: String?, type: String, callback: NRCallback<*>?)
}
