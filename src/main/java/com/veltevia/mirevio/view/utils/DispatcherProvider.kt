/*
 * Exposes one CoroutineDispatcher named io, and each implementation chooses which dispatcher it
 * returns.
 */
package com.veltevia.mirevio.view.utils

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {
    val io: CoroutineDispatcher
}
