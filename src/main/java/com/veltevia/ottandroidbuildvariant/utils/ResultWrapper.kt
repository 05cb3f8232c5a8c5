/*
 * Sealed result type with one success case and three error cases, so a when over it can be
 * exhaustive. Because T is out, the error cases, typed ResultWrapper<Nothing>, fit any
 * ResultWrapper<T>.
 */
package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.ottandroidbuildvariant.api.BaseErrorRes

sealed class ResultWrapper<out T> {
    /**
     * value is typed Any?, not T, so readers must cast it.
     */
    data class Success<out T : Any>(val value: Any?) : ResultWrapper<T>()

    data class GenericError(
        val code: Int? = null,
        val error: BaseErrorRes? = null
    ) : ResultWrapper<Nothing>()

    data class ChatRegisterError(
        val code: Int? = null,
        val error: ChatRegisterErrorRes? = null
    ) : ResultWrapper<Nothing>()

    data class ChatLoginError(
        val code: Int? = null,
        val error: Throwable? = null
    ) : ResultWrapper<Nothing>()
}
