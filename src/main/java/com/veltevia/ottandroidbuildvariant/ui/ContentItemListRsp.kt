/*
 * Parses the "items" JSON array into ContentItem objects, which is null when the key is absent.
 */
package com.veltevia.ottandroidbuildvariant.ui

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.google.gson.annotations.SerializedName

data class ContentItemListRsp(@SerializedName("items") val items: List<ContentItem>? = null)
