/*
 * Sealed outcome of a call. Success holds optional untyped data plus CallInfo. Failure holds
 * CallInfo and always null data.
 */
package com.veltevia.mirevio.view.utils

import com.veltevia.mirevio.view.core.CallInfo

sealed class Resource<T>(val data: Any?, val info: CallInfo?) {
    class Success<T>(data: Any? = null, info: CallInfo) :
        Resource<T>(data, info)

    class Failure<T>(info: CallInfo) : Resource<T>(null, info)
}
