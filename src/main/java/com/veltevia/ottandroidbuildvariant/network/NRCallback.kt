/*
 * Listener for errors and untyped successes, each with optional CallInfo.
 */
package com.veltevia.ottandroidbuildvariant.network

interface NRCallback<T> {
    fun onError(e: Throwable?, callInfo: CallInfo?)
    fun onSuccess2(t: Any?, callInfo: CallInfo?)
}
