/*
 * Reads a response body as JSON error text and returns one field of ApiError. It returns null when
 * the body is null or its text is empty.
 */
@file:JvmName("ApiErrorKt")

package com.veltevia.mirevio.view.utils

import com.google.gson.Gson
import okhttp3.ResponseBody
import java.io.IOException

fun ResponseBody?.getApiErrorMsg(): String? {
    // string() reads and closes the body, so only one of these functions can succeed on a given
    // body.
    val strForObj: String? = this?.string()
    strForObj?.let {
        if (it.isNotEmpty()) return Gson().fromJson(it, ApiError::class.java).message
    }
    return null
}

@Throws(IOException::class)
fun ResponseBody?.getApiErrorConcurrentSessions(): String? {
    val strForObj: String? = this?.string()
    strForObj?.let {
        if (it.isNotEmpty()) return Gson().fromJson(it, ApiError::class.java).concurrentSessions
    }
    return null
}
