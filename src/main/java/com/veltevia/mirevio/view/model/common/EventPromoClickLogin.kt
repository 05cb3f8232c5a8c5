/*
 * Mutable holder of an optional ContentItem and parent string, both defaulting to null.
 */
package com.veltevia.mirevio.view.model.common

import com.veltevia.mirevio.view.model.pages.ContentItem

data class EventPromoClickLogin(
    var content: ContentItem? = null,
    var parent: String? = null
)
