/*
 * Generic envelope pairing a success flag and a message with typed data.
 */
package com.veltevia.mirevio.view.model

data class BaseResponse<T>(
    val status: Boolean,
    val message: String,
    val data: T
)
