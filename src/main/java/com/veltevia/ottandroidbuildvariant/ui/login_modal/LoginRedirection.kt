/*
 * Holds one process-wide redirection target string and answers which target it names. Each check
 * compares case-insensitively, so "Page_Profile" counts as a profile redirection. hasRedirection
 * does not treat an empty string as a redirection, and clearRedirection resets the target to null.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import com.veltevia.ottandroidbuildvariant.utils.orFalse

object LoginRedirection {
    @JvmStatic
    var redirection: String? = null

    @JvmStatic
    val isContentRedirection: Boolean
        get() = redirection?.equals("content", ignoreCase = true).orFalse()

    @JvmStatic
    val isProfileRedirection: Boolean
        get() = redirection?.equals("page_profile", ignoreCase = true).orFalse()

    @JvmStatic
    val isMyDownloadsRedirection: Boolean
        get() = redirection?.equals("page_my_downloads", ignoreCase = true).orFalse()

    @JvmStatic
    val isFavoriteRedirection: Boolean
        get() = redirection?.equals("page_favorite", ignoreCase = true).orFalse()

    @JvmStatic
    fun hasRedirection(): Boolean {
        return redirection?.isNotEmpty().orFalse()
    }

    @JvmStatic
    fun clearRedirection() {
        redirection = null
    }
}
