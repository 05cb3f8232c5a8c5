/*
 * Holds two optional ContentItem values and a parent string, and all three start as null.
 */
package com.veltevia.mirevio.view.model.common

import com.veltevia.mirevio.view.model.pages.ContentItem

data class EventPromoWidgetReminderSet(
    var content: ContentItem? = null,
    var promo: ContentItem? = null,
    var parent: String? = null
)
