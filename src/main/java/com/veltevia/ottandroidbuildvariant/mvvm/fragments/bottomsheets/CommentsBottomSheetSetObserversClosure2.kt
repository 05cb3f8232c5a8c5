package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.BaseErrorRes

/**
 * A failed lookup of the content's chat room ends the loading on the error message, as a failed
 * chat registration does.
 */
internal class CommentsBottomSheetSetObserversClosure2(private val sheet: CommentsBottomSheet) : (BaseErrorRes?) -> Unit {
    override fun invoke(res: BaseErrorRes?) {
        sheet.showProgress(sheet.getString(R.string.some_error))
    }
}
