/*
 * Open class whose companion lists path keywords; DLinkUtils keeps its own identical private copy,
 * so editing one list leaves the other unchanged.
 */
package com.veltevia.ottandroidbuildvariant.deeplink

open class BaseDLinkUtils {
    companion object {
        val supportedPaths = arrayOf(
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
    }
}
