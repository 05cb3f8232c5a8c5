/*
 * Callback that receives a nullable result on success, or a throwable on failure.
 */
package com.veltevia.mirevio.view.core

interface ResponseCallback<T> {

    fun onSuccess(data: T?)
    fun onFailure(t: Throwable)
}
