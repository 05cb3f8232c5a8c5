/*
 * Defines the preference screen's presenter and view pair: the presenter loads contents, maps
 * checked items to ids and saves them, and it answers only through View callbacks, each with
 * success and failure paths except the header.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface UserPrefContract {

    interface View : BaseView {
        fun onGetContents(contents: List<ContentItem>)
        fun onGetContentsFailed(msg: String?)
        fun onSaveUserPrefSuccess()
        fun onSaveUserPrefFailure(msg: String?)
        fun onGetHeaderInfo(header: UserPrefHeader?)
    }

    interface Presenter : BasePresenter<View> {
        fun loadContents(type: String)
        fun saveUserPrefs(ids: List<Any>)
        fun convertToIds(contents: List<ContentItem>): List<Any>?
    }

}
