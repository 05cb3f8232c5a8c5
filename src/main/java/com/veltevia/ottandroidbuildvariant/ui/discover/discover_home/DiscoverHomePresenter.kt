/*
 * Loads discover data for a category or for a single source through DiscoverRepo and pushes the
 * results to the home view. Each load shows the progress indicator before the repo call, and both
 * the success and failure callbacks hide it again, so the indicator stays up until the callback
 * runs. On success a null response ends the handling. Otherwise, whatever sources and contents the
 * response carries are handed to the view, and the caller's flags decide whether the source list
 * is updated and whether the content list is cleared first.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.DiscoverContentRsp
import com.veltevia.mirevio.view.model2.DiscoverSrcRsp
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverContract
import timber.log.Timber

class DiscoverHomePresenter constructor(
    private val mView: DiscoverContract.DiscoverHomeView,
    private val repo: DiscoverRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<DiscoverContract.DiscoverHomeView>(preferencesHelper),
    DiscoverContract.DiscoverHomePresenter {

    /**
     * The anonymous callbacks below reach the view through this getter; it returns the same view
     * that was passed to the constructor.
     */
    val currentView: DiscoverContract.DiscoverHomeView
        get() = mView

    /**
     * Requests one page of sources for a category, passing limit and offset straight to the repo.
     * isUpdateSrcList only controls the source list, and isClearDataset is passed on to
     * onGetContents unchanged.
     */
    override fun loadCategoryData(
        category: String, limit: Int, offset: Int,
        isUpdateSrcList: Boolean, isClearDataset: Boolean
    ) {
        Timber.d("getCategoryData() called with: category = " + category + ", limit = " + limit + ", offset = " + offset + ", isUpdateSrcList = " + isUpdateSrcList + ", isClearDataset = " + isClearDataset)
        (mView)?.showProgressIndicator()
        // The literal arguments true, null and false are the same for every category load; only
        // category, limit and offset vary between calls.
        repo.getSourcesByType(
            category, limit, offset, true, null, false,
            object : NRCallback<DiscoverSrcRsp> {
                // A failure only hides the indicator. The view gets no error call and keeps
                // whatever lists it already shows.
                override fun onFailure(tr: Throwable, callInfo: CallInfo?) {
                    Timber.d("onFailure() called with: th = " + tr + ", callInfo = " + callInfo)
                    currentView?.hideProgressIndicator()
                }

                override fun onSuccess(t: DiscoverSrcRsp?, callInfo: CallInfo?) {
                    Timber.d("onSuccess() called with: data = " + t + ", callInfo = " + callInfo)
                    currentView?.hideProgressIndicator()
                    if (t == null) {
                        return
                    }
                    // Sources reach the view only when the response carries them and the caller
                    // asked for them, so a caller can pass false to keep the current source list.
                    if (t!!.sources != null && isUpdateSrcList) {
                        currentView
                            .onGetSources(t!!.sources!!)
                    }
                    // Contents are checked separately from sources, so a response that has
                    // contents but no sources still updates the content list.
                    if (t!!.contents != null) {
                        currentView
                            .onGetContents(t!!.contents!!, isClearDataset)
                    }
                }
            })
    }

    /**
     * Loads contents for one source, identified by bongoId and type. Only the content list is
     * updated; no source list is ever sent from here.
     */
    override fun loadSourceData(
        type: String,
        limit: Int,
        offset: Int,
        bongoId: String,
        isClearDataset: Boolean
    ) {
        Timber.d("getSourceData() called with: type = " + type + ", bongoId = " + bongoId + ", isClearDataset = " + isClearDataset)
        (mView)?.showProgressIndicator()
        repo.getContentsBySourceAndType(
            type,
            bongoId,
            limit,
            offset,
            object : NRCallback<DiscoverContentRsp> {
                override fun onFailure(tr: Throwable, callInfo: CallInfo?) {
                    Timber.d("onFailure() called with: th = " + tr + ", callInfo = " + callInfo)
                    currentView?.hideProgressIndicator()
                }

                override fun onSuccess(t: DiscoverContentRsp?, callInfo: CallInfo?) {
                    Timber.d("onSuccess() called with: data = " + t + ", callInfo = " + callInfo)
                    currentView?.hideProgressIndicator()
                    if (t == null) {
                        return
                    }
                    // The requested type is written onto the response object before its contents
                    // are delivered.
                    t!!.type = type
                    if (t!!.contents != null) {
                        currentView
                            .onGetContents(t!!.contents!!, isClearDataset)
                    }
                }
            })
    }
}
