/*
 * Declares the MVP pairs for My Library: each presenter is tied to its view type through
 * BasePresenter, and the view receives results or errors. The container Presenter and View declare
 * no members.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface MyLibraryContract {
    interface FavoritePresenter : BasePresenter<FavoriteView> {
        fun getFavorites(itemsPerPage: Int, offset: Int)
        fun removeFromFavorite(contentId: String?, position: Int)
    }

    interface FavoriteView: BaseView {
        fun showError(error: String?)
        fun onGetFavoritesFailure(message: String?)
        fun onFavoriteRemoved(contentId: String)
        fun showFavorites(favoriteItem: List<ContentItem>?)
    }

    interface Presenter : BasePresenter<View> {

    }

    interface View : BaseView {

    }

    interface RentItemPresenter : BasePresenter<RentItemView> {
        /**
         * Takes offset first, which is the reverse of getFavorites, so callers must keep the
         * argument order straight.
         */
        fun getRentItems(offset: Int, itemsPerPage: Int)
    }

    interface RentItemView : BaseView {
        fun showError(message: String?)
        fun showRentItems(rentItems: List<ContentItem>?)
    }


}
