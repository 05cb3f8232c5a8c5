/*
 * Classifies deep-link URL strings and pulls identifiers and UTM values out of them, using static,
 * stateless methods on one object. Classification is plain substring matching on the whole URL,
 * not on parsed segments, so a marker such as "/watch" also matches "/watchlist" or text inside a
 * query string. Each extractor first runs its matching predicate and returns null on a miss, then
 * parses with android.net.Uri and takes the last path segment when there are at least two.
 * getLinkType and isSupportedPath share one precedence: watch first, then channel, then content.
 */
package com.veltevia.ottandroidbuildvariant.deeplink

import android.net.Uri

object DLinkUtils {
    /**
     * Tested with contains against the whole URL, so a keyword matches anywhere, including the
     * host or a query value.
     */
    private val supportedPaths = arrayOf(
        "movies",
        "drama",
        "series",
        "boom",
        "classic",
        "featured-tv",
        "catchup-tv",
        "home",
        "waz",
        "islamic_show_and_song",
        "islamic-lifestyle",
        "discover"
    )

    @JvmStatic
    fun isBundleLink(url: String?): Boolean {
        if (url == null) {
            return false
        }
        // Needs the literal "/bundle?", so a bundle path without a query string, or a "/bundles?"
        // link, is not a bundle link here.
        return url.contains("/bundle?")
    }

    // Bundle links are recognised but carry no query yet
    @JvmStatic
    fun getBundleQueryOrNull(url: String?): String? {
        isBundleLink(url)
        return null
    }

    /**
     * Returns the label of the first predicate that matches: watch gives "content", channel
     * "live_tv", contents or content-selector "content_selector", subscribe or packages
     * "page_package_list", and anything else null. For example, ".../channel/abc/watch" contains
     * both "/channel/" and "/watch", but it yields "content" because the watch check runs first.
     */
    @JvmStatic
    fun getLinkType(url: String?): String? {
        if (url == null) {
            return null
        }

        val isWatch = isWatchLink(url)
        if (isWatch == true) return "content"

        val isChannel = isChannelLink(url)
        if (isChannel == true) return "live_tv"

        val isContent = isContentLink(url)
        if (isContent == true) return "content_selector"

        val isPackages = isPackagesLink(url)
        return if (isPackages == true) "page_package_list" else null
    }

    @JvmStatic
    fun getUtmMedium(url: String?): String? {
        if (url == null) {
            return null
        }

        val uri = Uri.parse(url) ?: return null
        // getQueryParameter returns the decoded value for the key, or null when the key is absent;
        // on a non-hierarchical URI such as "mailto:x" it throws UnsupportedOperationException.
        return uri.getQueryParameter(Keys.utmMediumKey)
    }

    @JvmStatic
    fun getUtmCampaign(url: String?): String? {
        if (url == null) {
            return null
        }

        val uri = Uri.parse(url) ?: return null
        return uri.getQueryParameter(Keys.utmCampaignKey)
    }

    @JvmStatic
    fun hasUtmCampaign(url: String?): Boolean {
        // True even for an empty value, since "?utm_campaign=" yields "" rather than null.
        return getUtmCampaign(url) != null
    }

    @JvmStatic
    fun getUtmSource(url: String?): String? {
        if (url == null) {
            return null
        }

        val uri = Uri.parse(url) ?: return null
        return uri.getQueryParameter(Keys.utmSourceKey)
    }

    @JvmStatic
    fun getFirstPathSegment(url: String?): String? {
        if (url == null) {
            return null
        }

        // Watch, channel and content links give null here even when their path starts with a
        // keyword, because isSupportedPath rejects them first.
        val isSupportedPath = isSupportedPath(url)
        if (!isSupportedPath) return null

        val uri = Uri.parse(url) ?: return null

        return uri.pathSegments?.let {
            if (it.size >= 1) it[0] else null
        }
    }

    @JvmStatic
    fun isSupportedPath(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // These exclusions apply the same precedence as getLinkType, so "/movies/watch/42" counts
        // as a watch link, not as a section path.
        if (isWatchLink(url)) return false
        if (isChannelLink(url)) return false
        if (isContentLink(url)) return false

        supportedPaths.forEach {
            if (url.contains(it)) return true
        }
        return false
    }

    @JvmStatic
    fun isChannelLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // The singular form with a trailing slash does not occur inside "/channels/", so
        // isChannelLink and isChannelsLink never both match the same marker.
        return url.contains("/channel/")
    }

    @JvmStatic
    fun isChannelsLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        return url.contains("/channels/")
    }

    @JvmStatic
    fun getChannelSlug(url: String?): String? {
        // isChannelLink returns false for null, and that is what keeps Uri.parse from receiving
        // null; the other extractors rely on their predicates the same way.
        val isChannel = isChannelLink(url)
        if (isChannel == false) return null

        val uri = Uri.parse(url) ?: return null

        // Last path segment is the channel slug
        return uri.pathSegments?.let {
            // Needs two or more segments: "/channel/sports-hd" gives "sports-hd", while "/channel"
            // alone gives null; empty segments are dropped, so "/channel/abc/" still gives "abc".
            if (it.size >= 2) it[it.size - 1] else null
        }
    }

    @JvmStatic
    fun getChannelsSlug(url: String?): String? {
        val isChannels = isChannelsLink(url)
        if (isChannels == false) return null

        val uri = Uri.parse(url) ?: return null

        // Last path segment is the channels slug
        return uri.pathSegments?.let {
            // For example, "/channels/news" gives "news"; a singular "/channel/" link fails
            // isChannelsLink and returns null.
            if (it.size >= 2) it[it.size - 1] else null
        }
    }

    @JvmStatic
    fun isWatchLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        return url.contains("/watch")
    }

    @JvmStatic
    fun getWatchId(url: String?): String? {
        val isWatch = isWatchLink(url)
        if (isWatch == false) return null

        val uri = Uri.parse(url) ?: return null

        // Last path segment is the video id
        return uri.pathSegments?.let {
            // "/watch/123" gives "123", but "/watch?v=123" has only one segment and gives null.
            if (it.size >= 2) it[it.size - 1] else null
        }
    }

    @JvmStatic
    fun isContentLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // Either marker counts, so getContentId serves both "/contents/<id>" and
        // "/content-selector/<id>".
        return url.contains("/contents/") || url.contains("/content-selector/")
    }

    @JvmStatic
    fun getContentId(url: String?): String? {
        val isContent = isContentLink(url)
        if (isContent == false) return null

        val uri = Uri.parse(url) ?: return null

        // Last path segment is the content id
        return uri.pathSegments?.let {
            // The last segment is taken, not the one after the marker: "/contents/abc/def" returns
            // "def".
            if (it.size >= 2) it[it.size - 1] else null
        }
    }

    @JvmStatic
    fun isHomeLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // Unlike the bare "home" keyword in supportedPaths, this needs a leading slash.
        return url.contains("/home")
    }

    @JvmStatic
    fun getWatchFallback(url: String?): String? {
        isWatchLink(url)
        return null
    }

    @JvmStatic
    fun isPackagesLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // The same test feeds both getLinkType's "page_package_list" label and getPackageFilter.
        return url.contains("/subscribe") || url.contains("/packages")
    }

    @JvmStatic
    fun isBundlesLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // Plural only: a "/bundle?x" link matches isBundleLink but not this.
        return url.contains("/bundles")
    }

    @JvmStatic
    fun getPackageFilter(url: String?): String? {
        val isPackages = isPackagesLink(url)
        if (isPackages == false) return null

        // Every packages link gets the constant "all"; the URL is not inspected further.
        return "all"
    }

    @JvmStatic
    fun isShortsLink(url: String?): Boolean {
        if (url == null) {
            return false
        }

        return url.contains("/shorts")
    }

    @JvmStatic
    fun getShortsContentId(url: String?): String? {
        // /shorts/:slug
        // /shorts?contentUuid=:uuid

        val isShorts = isShortsLink(url)
        if (isShorts == false) return null

        val uri = Uri.parse(url) ?: return null

        // Last path segment may be the content id or slug
        var contentId = uri.pathSegments?.let {
            // "/shorts/abc" gives "abc", while bare "/shorts" gives null from the path.
            if (it.size >= 2) it[it.size - 1] else null
        }

        // Query param contentUuid may also be the content id
        val uuid = uri.getQueryParameter("contentUuid")
        // The query value takes precedence whenever it is present: "/shorts/abc?contentUuid=u1"
        // returns "u1", and an empty contentUuid returns "".
        contentId = uuid ?: contentId

        return contentId
    }

    @JvmStatic
    fun isNotAllFilter(url: String?): Boolean {
        if (url == null) {
            return false
        }

        // Compares the whole argument to "all", ignoring case, so it expects a filter string such
        // as getPackageFilter's result: "ALL" gives false, while a full URL or any other filter
        // gives true.
        return !url.equals("all", true)
    }
}
