/*
 * Fetches one page of a widget's items from ContentRepo and reports it to the view, showing the
 * progress indicator for the length of the request. On success it passes the non-null items and
 * the widget name from the response metadata; on failure it passes the error message. Every
 * callback goes to the view reference given at construction.
 */
package com.veltevia.ottandroidbuildvariant.ui.content_selector

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.widget_details.WidgetDetails
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class ContentSelectorPresenter(
    val selectorView: ContentSelectorContract.View?,
    private val repo: ContentRepo,
    helper: PreferencesHelper?
) : BasePresenterImpl<ContentSelectorContract.View>(helper), ContentSelectorContract.Presenter {

    override fun loadContents(slug: String?, start: Int, limit: Int) {
        // An empty slug returns before any request, progress indicator or callback.
        if (slug.isNullOrEmpty()) return
        selectorView?.showProgressIndicator()
        repo.getContentsBySlug(slug, start, limit, object : NRCallback<WidgetDetails> {
            override fun onFailure(error: Throwable, callInfo: CallInfo?) {
                selectorView?.hideProgressIndicator()
                selectorView?.onGetContentsFailure(error.message)
            }

            override fun onSuccess(data: WidgetDetails?, callInfo: CallInfo?) {
                selectorView?.hideProgressIndicator()
                // Null entries are dropped, and a null response or item list arrives as null,
                // which the activity treats like an empty page. The activity uses the widget name
                // as the page title.
                selectorView?.onGetContents(data?.items?.filterNotNull(), data?.metadata?.widget?.name)
            }
        })
    }
}
