/*
 * Listener reporting a nullable throwable or an untyped response.
 */
package com.veltevia.ottandroidbuildvariant.network

/**
 * Data fetch callback
 */
interface ResponseCallback<T> {
    fun onError(throwable: Throwable?)

    fun onSuccess(response: Any?)
}
