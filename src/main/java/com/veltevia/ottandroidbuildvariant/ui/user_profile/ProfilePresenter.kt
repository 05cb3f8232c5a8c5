package com.veltevia.ottandroidbuildvariant.ui.user_profile

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class ProfilePresenter(
    val view: ProfileContract.View?,
    private val repo: UserRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<ProfileContract.View>(preferencesHelper), ProfileContract.Presenter {
    override fun loadProfile() {
        // The progress indicator is shown before the request, and hideProgressIndicator is called on
        // both failure and success, so the loading state ends either way.
        view?.showProgressIndicator()
        repo.getUserProfile(object : NRCallback<ProfileInfo> {
            // On failure the view gets no profile callback, so the last shown info stays on
            // screen.
            override fun onFailure(th: Throwable, info: CallInfo?) {
                view?.hideProgressIndicator()
            }

            override fun onSuccess(data: ProfileInfo?, info: CallInfo?) {
                view?.hideProgressIndicator()
                // false keeps the user on the profile page; only a merge asks the view to go home.
                view?.onGetProfileInfo(data, false)
            }
        })
    }

    companion object
}
