/*
 * Holds like and watch-later flags plus a reassignable rating string that defaults to "0.0".
 */
package com.veltevia.bioscope.bingeSelector.models

data class UserData(
    val userLike: Boolean,
    var userRating: String = "0.0",
    val watchLater: Boolean
)
