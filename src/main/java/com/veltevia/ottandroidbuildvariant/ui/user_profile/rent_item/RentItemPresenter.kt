/*
 * Fetches one page of rented items for the view and forwards the outcome. Each request first shows
 * the progress indicator. On reply it hides the indicator and passes either the response's items
 * or the failure message to the view. The fragment's paging and empty-state handling rely on
 * receiving exactly one of those two calls per request.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item

import android.util.Log
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.RentItemRsp
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryContract

class RentItemPresenter(
    val rentItemView: MyLibraryContract.RentItemView?,
    private val userRepo: UserRepo,
    helper: PreferencesHelper?
) : BasePresenterImpl<MyLibraryContract.RentItemView>(helper), MyLibraryContract.RentItemPresenter {

    /**
     * offset and limit are passed to the repository unchanged.
     */
    override fun getRentItems(offset: Int, limit: Int) {
        Log.d(TAG, "getRentItems() called with: offset = $offset, limit = $limit")
        // Every view call uses a safe call, so with a null rentItemView the request still runs but
        // its reply changes nothing.
        rentItemView?.showProgressIndicator()
        userRepo.getWatchHistory(offset, limit, object : NRCallback<RentItemRsp> {
            override fun onSuccess(rsp: RentItemRsp?, info: CallInfo?) {
                Log.d(TAG, "getRentItems: onSuccess() called with: data = $rsp, callInfo = $info")
                // hideProgressIndicator is called on both success and failure before results are
                // delivered.
                rentItemView?.hideProgressIndicator()
                // A null response or null item list reaches the view as null, which the fragment
                // handles like an empty page.
                rentItemView?.showRentItems(rsp?.items)
            }

            override fun onFailure(th: Throwable, info: CallInfo?) {
                rentItemView?.hideProgressIndicator()
                // Only the throwable's message is forwarded, and it may be null.
                rentItemView?.showError(th.message)
            }
        })
    }

    companion object {
        private const val TAG = "RentItemPresenter"
    }
}
