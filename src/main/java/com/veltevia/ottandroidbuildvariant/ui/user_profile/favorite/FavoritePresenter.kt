/*
 * Connects the favorites screen to UserRepo. getFavorites fetches one page through
 * getSubscriptionHistory and passes the items or the error message to the view. removeFromFavorite
 * sets an item's favorite status to false and reports the removed id. A progress indicator is
 * shown before each page request and hidden on both success and failure. Every view call is
 * null-safe, so with a null view the replies are dropped.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.FavoriteRsp
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library.MyLibraryContract

class FavoritePresenter(
    val view: MyLibraryContract.FavoriteView?,
    private val repo: UserRepo,
    prefsHelper: PreferencesHelper?
) : BasePresenterImpl<MyLibraryContract.FavoriteView>(prefsHelper), MyLibraryContract.FavoritePresenter {

    override fun getFavorites(offset: Int, limit: Int) {
        view?.showProgressIndicator()
        repo.getSubscriptionHistory(offset, limit, object : NRCallback<FavoriteRsp> {
            override fun onFailure(throwable: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                view?.onGetFavoritesFailure(throwable.message)
            }

            override fun onSuccess(data: FavoriteRsp?, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                // A null response passes null items, which the view handles like an empty page.
                view?.showFavorites(data?.items)
            }
        })
    }

    override fun removeFromFavorite(contentId: String?, position: Int) {
        // A null id sends no request, and the view gets no callback.
        if (contentId == null) return

        repo.updateFavoriteStatus(contentId = contentId, status = false, object : NRCallback<Any> {
            override fun onSuccess(data: Any?, callInfo: CallInfo?) {
                // The row goes by the content id the request was for: the position captured at
                // click time may have moved since (another row's reply came first).
                view?.onFavoriteRemoved(contentId)
            }

            override fun onFailure(throwable: Throwable, callInfo: CallInfo?) {
                view?.showError(throwable.message)
            }
        })
    }

    companion object
}
