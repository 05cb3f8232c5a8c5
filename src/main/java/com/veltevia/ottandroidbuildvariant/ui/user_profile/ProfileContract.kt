/*
 * Groups the view and presenter interfaces for the profile screen and its sub-screens: profile,
 * favorites, watch history and profile update. Each presenter extends BasePresenter typed with its
 * own view, and that view receives results through the callbacks declared here.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile

import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView
import okhttp3.MediaType

interface ProfileContract {
    interface Presenter : BasePresenter<View> {
        fun loadProfile()
    }

    interface View : BaseView {
        /**
         * shouldGoHome tells the view whether to redirect after showing the profile.
         */
        fun onGetProfileInfo(profileInfo: ProfileInfo?, shouldGoHome: Boolean)
    }

    /**
     * The favorites pair adds nothing beyond the base presenter and view contracts.
     */
    interface FavoritePresenter : BasePresenter<FavoriteView>

    interface FavoriteView : BaseView

    interface WatchHistoryPresenter : BasePresenter<WatchHistoryView> {
        fun loadHistory()
    }

    interface WatchHistoryView : BaseView {
        fun showHistory(list: List<ContentItem>?)
        /**
         * Receives the failure message, which may be null, in place of a list.
         */
        fun showHistoryError(msg: String?)

    }

    interface ProfileUpdatePresenter : BasePresenter<ProfileUpdateView> {
        /**
         * Only firstName and lastName are non-null; the other fields may be left out of the
         * update.
         */
        fun updateProfile(
            firstName: String,
            lastName: String,
            gender: String?,
            birthDate: String?,
            addr1: String?,
            addr2: String?,
            city: String?
        )

        /**
         * The media type goes with the image reference so the upload can be typed; both may be
         * null.
         */
        fun uploadImage(imgUrl: String?, mediaType: MediaType?)
    }

    interface ProfileUpdateView : BaseView {
        fun onProfileUpdated(profileInfo: ProfileInfo?)

        /**
         * Receives the failure message, which may be null, in place of an updated profile.
         */
        fun onUpdateFailed(msg: String?)
    }
}
