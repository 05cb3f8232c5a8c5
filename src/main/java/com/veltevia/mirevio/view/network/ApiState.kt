/*
 * Sealed request states; covariance lets the Nothing-typed states stand in for any ApiState<T>.
 */
package com.veltevia.mirevio.view.network

sealed class ApiState<out T> {
    object Loading : ApiState<Nothing>()
    class Success<out T> : ApiState<T>()
    class FailureErrorBody : ApiState<Nothing>()
    class FailureThrowable : ApiState<Nothing>()
    object Empty : ApiState<Nothing>()
}
