/*
 * Parses the "contents" JSON array of strings, which is null when the key is absent.
 */
package com.veltevia.ottandroidbuildvariant.ui

import com.google.gson.annotations.SerializedName

data class ContentAccessableTvodRsp(@SerializedName("contents") val contents: List<String>? = null)
