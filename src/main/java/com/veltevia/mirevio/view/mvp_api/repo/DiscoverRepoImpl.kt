/*
 * Turns discovery requests into calls on NetworkCallDiscover. Source and content listings are
 * routed by a type string to small per-type helpers. These all funnel into fetchSourcesPage or
 * fetchContentsPage, which apply withDashPrefix to the filter before the network call. Results
 * reach the caller's callback untouched.
 */
package com.veltevia.mirevio.view.mvp_api.repo

import android.util.Log
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallDiscover

class DiscoverRepoImpl(networkCallDiscover: NetworkCallDiscover) : DiscoverRepo {
    companion object {
        private val TAG = DiscoverRepoImpl::class.java.simpleName
    }

    override fun getSourcesByType(type: String, limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, callback: NRCallback<Any>?) {
        Log.d(TAG, "getSourcesByType() called with: type = $type, limit = $limit, offset = $offset, isFetchContents = $isFetchContentList, callback = $callback")
        // Matching is exact and case-sensitive. Only "all", "channel"/"TV Channel", "artist" and
        // "label"/"Label Company" are accepted. Any other string, such as "Channel", makes no
        // request and never invokes the callback.
        when (type) {
            "all" -> getAllSources(limit, offset, isFetchContentList, filter, isDateSort, callback)
            "channel", "TV Channel" -> getChannelSources(limit, offset, isFetchContentList, filter, isDateSort, callback)
            "artist" -> getArtistSources(limit, offset, isFetchContentList, filter, isDateSort, callback)
            "label", "Label Company" -> getLabelSources(limit, offset, isFetchContentList, filter, isDateSort, callback)
        }
    }

    override fun getContentsBySourceAndType(type: String, bongoId: String, limit: Int, offset: Int, callback: NRCallback<Any>?) {
        Log.d(TAG, "getContentsBySourceAndType() called with: type = $type, bongoId = $bongoId, limit = $limit, offset = $offset, callback = $callback")
        // Matches as getSourcesByType does, except that "all" has no branch here, so it also makes
        // no request and leaves the callback uncalled.
        when (type) {
            "channel", "TV Channel" -> getChannelContents(bongoId, limit, offset, callback)
            "artist" -> getArtistContents(bongoId, limit, offset, callback)
            "label", "Label Company" -> getLabelContents(bongoId, limit, offset, callback)
        }
    }

    override fun searchSources(query: String?, type: String, callback: NRCallback<Any>?) {
        Log.d(TAG, "getSourcesBySearch() called with: query = $query, callback = $callback")

        // query may be null and is forwarded unchanged together with the fixed string "name".
        getNetworkCallDiscover().getDiscoverDetails(query, "name", callback)

    }

    /**
     * Methods for the different source types
     */
    fun getAllSources(limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, callback: NRCallback<Any>?) {
        // Sends a null type for "all". The helpers below send "channel", "artist" or "label" even
        // when the caller used "TV Channel" or "Label Company".
        fetchSourcesPage(limit, offset, isFetchContentList, filter, isDateSort, null, null, callback)
    }

    fun getChannelSources(limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, callback: NRCallback<Any>?) {
        fetchSourcesPage(limit, offset, isFetchContentList, filter, isDateSort, "channel", null, callback)
    }

    fun getArtistSources(limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, callback: NRCallback<Any>?) {
        fetchSourcesPage(limit, offset, isFetchContentList, filter, isDateSort, "artist", null, callback)
    }

    fun getLabelSources(limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, callback: NRCallback<Any>?) {
        fetchSourcesPage(limit, offset, isFetchContentList, filter, isDateSort, "label", null, callback)
    }

    fun getChannelContents(bongoId: String, limit: Int, offset: Int, callback: NRCallback<Any>?) {
        // Content helpers pass a null filter and no date sort, so withDashPrefix yields null. The
        // source's bongoId is sent with the normalized type.
        fetchContentsPage(limit, offset, null, false, "channel", bongoId, callback)
    }

    fun getArtistContents(bongoId: String, limit: Int, offset: Int, callback: NRCallback<Any>?) {
        fetchContentsPage(limit, offset, null, false, "artist", bongoId, callback)
    }

    fun getLabelContents(bongoId: String, limit: Int, offset: Int, callback: NRCallback<Any>?) {
        fetchContentsPage(limit, offset, null, false, "label", bongoId, callback)
    }

    fun fetchSourcesPage(limit: Int, offset: Int, isFetchContentList: Boolean, filter: String?, isDateSort: Boolean, type: String?, bongoId: String?, callback: NRCallback<Any>?) {
        // bongoId is always null from the source helpers, and the caller's isFetchContentList is
        // forwarded as given.
        getNetworkCallDiscover().getDiscoverList(limit, offset, isFetchContentList, withDashPrefix(filter, isDateSort), type, bongoId, callback)
    }

    fun fetchContentsPage(limit: Int, offset: Int, filter: String?, isDateSort: Boolean, type: String?, bongoId: String?, callback: NRCallback<Any>?) {
        // Calls getDiscoverListPaged and always sends true where fetchSourcesPage sends the
        // caller's isFetchContentList.
        getNetworkCallDiscover().getDiscoverListPaged(limit, offset, true, withDashPrefix(filter, isDateSort), type, bongoId, callback)
    }

    /**
     * Prefixes the filter with "-" when isDateSort is set
     */
    fun withDashPrefix(filter: String?, isDateSort: Boolean): String? {
        // A null filter stays null whatever isDateSort is. Otherwise "date" becomes "-date" when
        // isDateSort is true and stays "date" when it is false.
        return filter?.let {
            return if (isDateSort) "-${it}" else it
        }
    }

    /**
     * Assigned once in init from the constructor argument and exposed by getNetworkCallDiscover.
     */
    private val networkCallDiscover: NetworkCallDiscover

    init {
        this.networkCallDiscover = networkCallDiscover
    }

    fun getNetworkCallDiscover(): NetworkCallDiscover {
        return networkCallDiscover
    }
}
