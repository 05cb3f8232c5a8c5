package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.BaseErrorRes

/**
 * Takes an error response that may be null; it has no effect beyond building a string.
 */
internal object ShortsActivityInitObserverClosure2 : (BaseErrorRes?) -> Unit {
    override fun invoke(baseErrorRes: BaseErrorRes?) {
        // Debug message is built but never logged
        StringBuilder().append("initObserver() called with: baseErrorRes = ").append(baseErrorRes)
    }
}
