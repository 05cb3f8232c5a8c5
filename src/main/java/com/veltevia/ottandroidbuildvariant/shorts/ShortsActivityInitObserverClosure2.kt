package com.veltevia.ottandroidbuildvariant.shorts

import com.veltevia.mirevio.view.model.BaseErrorRes

/**
 * Takes an error response that may be null; it has no effect.
 */
internal object ShortsActivityInitObserverClosure2 : (BaseErrorRes?) -> Unit {
    override fun invoke(baseErrorRes: BaseErrorRes?) {
    }
}
