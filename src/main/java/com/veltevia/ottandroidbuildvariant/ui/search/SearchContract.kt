/*
 * Pairs the views and presenters of two search screens. Presenter drives View with results,
 * suggestions or an error message. SearchResultPresenter.search reports back through
 * SearchResultView's onSearchResult or onSearchResultFailure.
 */
package com.veltevia.ottandroidbuildvariant.ui.search

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model2.search.SearchRsp
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface SearchContract {
    interface View : BaseView {
        fun showSearchResults(rsp: SearchRsp?)

        fun showError(msg: String?)

        fun showSuggestions(items: List<ContentItem>?)
    }


    interface Presenter : BasePresenter<View> {
        fun loadPage(page: Int)

        fun getSearchSuggestions(query: String?)
    }


    interface SearchResultPresenter : BasePresenter<SearchResultView> {
        fun search(query: String?)
    }

    interface SearchResultView : BaseView {
        fun onSearchResultFailure(msg: String?)

        fun onSearchResult(items: List<ContentItem>?)
    }
}
