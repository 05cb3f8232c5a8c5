/*
 * Runs a search through the content repository and passes progress and results to the view. The
 * progress indicator is shown before the request, and both callbacks hide it before passing on
 * either the error message or the items. The view is nullable, so every view call is skipped when
 * there is none.
 */
package com.veltevia.ottandroidbuildvariant.ui.search.search_result

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.search.SearchRsp
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.search.SearchContract

class SearchResultPresenter(
    val searchView: SearchContract.SearchResultView?,
    private val repo: ContentRepo,
    preferenceHelper: PreferencesHelper?
) : BasePresenterImpl<SearchContract.SearchResultView>(preferenceHelper), SearchContract.SearchResultPresenter {

    override fun search(query: String?) {
        searchView?.showProgressIndicator()
        repo.getContentsByFilter(query, 0, 20, "all", "search-page", false, object : NRCallback<SearchRsp> {
            override fun onFailure(th: Throwable, info: CallInfo?) {
                searchView?.hideProgressIndicator()
                // The throwable's message may be null.
                searchView?.onSearchResultFailure(th.message)
            }

            override fun onSuccess(rsp: SearchRsp?, info: CallInfo?) {
                searchView?.hideProgressIndicator()
                // A null response passes null items to the view.
                searchView?.onSearchResult(rsp?.items)
            }
        })
    }

    companion object
}
