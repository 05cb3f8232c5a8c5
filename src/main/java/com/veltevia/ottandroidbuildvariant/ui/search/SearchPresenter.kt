/*
 * Fetches search data through ContentRepo.getContentsByFilter and passes each outcome to the view.
 * loadPage and getSearchSuggestions send the same page size, "all" and "search-bar" arguments, but
 * differ in query, page and the final boolean. Success goes to showSearchResults or to
 * showSuggestions with only the response items. Failures from both go to showError with the
 * throwable's message. When searchView is null, each response is dropped.
 */
package com.veltevia.ottandroidbuildvariant.ui.search

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.search.SearchRsp
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class SearchPresenter(
    val searchView: SearchContract.View?,
    private val repo: ContentRepo,
    helper: PreferencesHelper?
) : BasePresenterImpl<SearchContract.View>(helper), SearchContract.Presenter {

    companion object {}

    override fun loadPage(page: Int) {
        // Sends an empty query for the given page, 10 items per page, with the flag false;
        // getSearchSuggestions sends the user's query at page 0 with the flag true.
        repo.getContentsByFilter(
            "", page, 10, "all",
            "search-bar", false,
            object : NRCallback<SearchRsp> {
                override fun onFailure(th: Throwable, info: CallInfo?) {
                    searchView?.showError(th.message)
                }

                override fun onSuccess(rsp: SearchRsp?, info: CallInfo?) {
                    searchView?.showSearchResults(rsp)
                }
            })
    }

    override fun getSearchSuggestions(query: String?) {
        repo.getContentsByFilter(
            query, 0, 10, "all",
            "search-bar", true,
            object : NRCallback<SearchRsp> {
                override fun onFailure(th: Throwable, info: CallInfo?) {
                    searchView?.showError(th.message)
                }

                override fun onSuccess(rsp: SearchRsp?, info: CallInfo?) {
                    searchView?.showSuggestions(rsp?.items)
                }
            })
    }


}
