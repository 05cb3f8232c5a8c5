/*
 * Mutable holder of an optional ContentItem and two strings, all defaulting to null.
 */
package com.veltevia.mirevio.view.model.common

import com.veltevia.mirevio.view.model.pages.ContentItem

data class EventContentClick(
    var content: ContentItem? = null,
    var parent: String? = null,
    var contentSource: String? = null
)
