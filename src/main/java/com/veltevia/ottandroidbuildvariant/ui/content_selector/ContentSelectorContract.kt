/*
 * Defines how the selector screen and its presenter talk. The presenter loads a page of items by
 * slug with a start offset and a limit. The view receives either the item list with a title string
 * or a failure message.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface ContentSelectorContract {
    interface Presenter : BasePresenter<View> {
        fun loadContents(slug: String?, start: Int, limit: Int)
    }

    interface View : BaseView {
        fun onGetContents(items: List<ContentItem>?, type: String?)
        fun onGetContentsFailure(msg: String?)
    }
}
