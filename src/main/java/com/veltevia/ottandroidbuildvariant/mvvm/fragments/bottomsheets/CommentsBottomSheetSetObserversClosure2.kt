package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import com.veltevia.mirevio.view.model.BaseErrorRes

/**
 * Error responses, including null, are dropped with no effect.
 */
internal object CommentsBottomSheetSetObserversClosure2 : (BaseErrorRes?) -> Unit {
    override fun invoke(res: BaseErrorRes?) {
        // Errors are ignored here.
    }
}
