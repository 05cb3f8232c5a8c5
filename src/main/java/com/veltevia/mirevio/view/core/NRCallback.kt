package com.veltevia.mirevio.view.core

/**
 * Receives either a result or an error, each with its CallInfo (null when no response came).
 */
interface NRCallback<out T> {
    fun onSuccess(data: @UnsafeVariance T?, callInfo: CallInfo?)
    fun onFailure(th: Throwable, callInfo: CallInfo?)
}
