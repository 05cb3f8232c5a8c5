/*
 * Loads one source's profile and its content list through DiscoverRepo, then passes them to a
 * SourceProfileView. getSourceData shows a progress indicator and starts one request. The callback
 * hides the indicator on both success and failure. On success it hands the source and the contents
 * to the view separately.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.DiscoverContentRsp
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverContract

class SourceProfilePresenter(
    mView: DiscoverContract.SourceProfileView,
    repo: DiscoverRepo,
    helper: PreferencesHelper?
) : BasePresenterImpl<DiscoverContract.SourceProfileView>(helper), DiscoverContract.SourceProfilePresenter {

    companion object

    val sourceProfileView: DiscoverContract.SourceProfileView = mView

    private val discoverRepo: DiscoverRepo = repo

    override fun getSourceData(type: String, bongoId: String) {
        sourceProfileView?.showProgressIndicator()

        // Fetches up to 100 items from offset 0
        discoverRepo.getContentsBySourceAndType(
            type,
            bongoId,
            100,
            0,
            object : NRCallback<DiscoverContentRsp> {
                override fun onSuccess(rsp: DiscoverContentRsp?, info: CallInfo?) {
                    sourceProfileView?.hideProgressIndicator()

                    // The requested type is stored on the response object before its parts are
                    // shown.
                    rsp?.type = type

                    // Source and contents are checked for null independently, so the view may
                    // receive one without the other.
                    rsp?.source?.let { sourceProfileView.showSource(it) }
                    rsp?.contents?.let { sourceProfileView.showContents(it) }
                }

                // On failure, the only visible effect is that the indicator is hidden. The view
                // gets no error call.
                override fun onFailure(th: Throwable, info: CallInfo?) {
                    sourceProfileView?.hideProgressIndicator()
                }
            }
        )
    }
}
