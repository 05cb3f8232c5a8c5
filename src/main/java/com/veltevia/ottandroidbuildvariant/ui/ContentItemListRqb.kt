/*
 * This is the request body that sends content ids as strings under the "content_ids" JSON key.
 */
package com.veltevia.ottandroidbuildvariant.ui

import com.google.gson.annotations.SerializedName

data class ContentItemListRqb(@SerializedName("content_ids") val items: Array<String>?)
