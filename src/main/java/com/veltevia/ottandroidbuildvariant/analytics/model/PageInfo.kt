package com.veltevia.ottandroidbuildvariant.analytics.model

// An data class for page data
data class PageInfo(
    var screenName: String,
    var className: String
)
