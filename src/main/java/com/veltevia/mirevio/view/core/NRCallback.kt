package com.veltevia.mirevio.view.core

/**
 * Receives either a result or an error, each with its CallInfo.
 */
interface NRCallback<T> {
    fun onResult(resultInfo: T?, callInfo: CallInfo)
    fun onError(error: Throwable, callInfo: CallInfo)
}
