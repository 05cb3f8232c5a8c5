/*
 * Extension that turns an error response body into its JSON message, or null if there is none.
 */
@file:JvmName("ApiErrorKt")

package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.Gson
import okhttp3.ResponseBody

fun ResponseBody?.parseErrorMessage(): String? {
    // string() consumes the body, so it can be read only once.
    val raw = this?.string()
    if (raw.isNullOrEmpty()) return null
    // A body without a message key yields null; malformed JSON makes Gson throw.
    return Gson().fromJson(raw, ApiError::class.java).message
}
