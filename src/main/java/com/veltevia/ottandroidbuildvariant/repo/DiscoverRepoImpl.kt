/*
 * Routes discovery requests by type string to NetworkCallImpl, creating a fresh NetworkCallImpl
 * for each request and holding no state of its own. Both dispatchers map type aliases onto a
 * canonical type ("Label Company" or "label" to label, "TV Channel" or "channel" to channel). Each
 * per-type helper then fills in that canonical type and passes everything to fetchSources or
 * fetchContents. Those two run the filter through negateFilter before handing all arguments to
 * NetworkCallImpl's B or A. Results reach the caller only through the passed callback.
 */
package com.veltevia.ottandroidbuildvariant.repo

import com.veltevia.ottandroidbuildvariant.network.NRCallback
import com.veltevia.ottandroidbuildvariant.network.NetworkCallImpl

class DiscoverRepoImpl : DiscoverRepo {
    override fun getSourcesByType2(
        type: String,
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        callback: NRCallback<*>?
    ) {
        // There is no else branch: an unmatched type, including case variants such as "Label",
        // makes no call, so the callback is never invoked.
        when (type) {
            "Label Company", "label" -> {
                getLabelSources(limit, offset, isFetchContents, filter, negate, callback)
            }

            "TV Channel", "channel" -> {
                getChannelSources(limit, offset, isFetchContents, filter, negate, callback)
            }

            "artist" -> {
                getArtistSources(limit, offset, isFetchContents, filter, negate, callback)
            }

            "all" -> {
                getAllSources(limit, offset, isFetchContents, filter, negate, callback)
            }
        }
    }

    override fun getContentsBySourceAndType2(
        type: String,
        bongoId: String,
        limit: Int,
        offset: Int,
        callback: NRCallback<*>?
    ) {
        // Only the label, channel and artist aliases are handled here; "all" and any other type
        // make no call and leave the callback uninvoked.
        when (type) {
            "Label Company", "label" -> {
                getLabelContents(bongoId, limit, offset, callback)
            }

            "TV Channel", "channel" -> {
                getChannelContents(bongoId, limit, offset, callback)
            }

            "artist" -> {
                getArtistContents(bongoId, limit, offset, callback)
            }
        }
    }

    override fun getSourcesBySearch2(
        searchQuery: String?,
        type: String,
        callback: NRCallback<*>?
    ) {
        NetworkCallImpl().L(
            searchQuery, "name", callback
        )

    }

    fun getChannelSources(
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        callback: NRCallback<*>?
    ) {
        fetchSources(
            limit, offset, isFetchContents, filter, negate, "channel", null, callback
        )
    }

    fun getArtistSources(
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        callback: NRCallback<*>?
    ) {
        fetchSources(
            limit, offset, isFetchContents, filter, negate, "artist", null, callback
        )
    }

    fun getLabelSources(
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        callback: NRCallback<*>?
    ) {
        fetchSources(
            limit, offset, isFetchContents, filter, negate, "label", null, callback
        )
    }

    fun getAllSources(
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        callback: NRCallback<*>?
    ) {
        // Same as the typed helpers but with a null type and a null bongoId, the only route into
        // fetchSources without a type.
        fetchSources(
            limit, offset, isFetchContents, filter, negate, null, null, callback
        )
    }

    fun getChannelContents(
        bongoId: String,
        limit: Int,
        offset: Int,
        callback: NRCallback<*>?
    ) {
        // Contents requests never carry a filter: filter is null and negate is false, so
        // negateFilter yields null, and the source is identified by bongoId together with the
        // canonical type.
        fetchContents(
            limit, offset, null, false, "channel", bongoId, callback
        )
    }

    fun getArtistContents(
        bongoId: String,
        limit: Int,
        offset: Int,
        callback: NRCallback<*>?
    ) {
        fetchContents(
            limit, offset, null, false, "artist", bongoId, callback
        )
    }

    fun getLabelContents(
        bongoId: String,
        limit: Int,
        offset: Int,
        callback: NRCallback<*>?
    ) {
        fetchContents(
            limit, offset, null, false, "label", bongoId, callback
        )
    }

    /**
     * Prefixes the filter with a minus sign when negate is set; for example, "drama" with true
     * gives "-drama", and "drama" with false gives "drama". A null filter stays null whatever
     * negate is.
     */
    fun negateFilter(filter: String?, negate: Boolean): String? {
        filter ?: return null
        return if (negate) "-$filter" else filter
    }

    fun fetchContents(
        limit: Int,
        offset: Int,
        filter: String?,
        negate: Boolean,
        type: String?,
        bongoId: String?,
        callback: NRCallback<*>?
    ) {
        // The third argument is always true here, whereas fetchSources forwards the caller's
        // isFetchContents.
        NetworkCallImpl().A(
            limit, offset, true, negateFilter(filter, negate),
            type, bongoId, callback
        )
    }

    fun fetchSources(
        limit: Int,
        offset: Int,
        isFetchContents: Boolean,
        filter: String?,
        negate: Boolean,
        type: String?,
        bongoId: String?,
        callback: NRCallback<*>?
    ) {
        NetworkCallImpl().B(
            limit, offset, isFetchContents, negateFilter(filter, negate), type, bongoId, callback
        )
    }

    companion object
}
