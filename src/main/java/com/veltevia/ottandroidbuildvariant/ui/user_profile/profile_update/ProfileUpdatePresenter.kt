/*
 * Sends profile edits and profile images through UserRepo. It shows the progress indicator before
 * each request and hides it in both callbacks. The view is nullable and reached with ?., so a null
 * view skips every UI call while the request is still sent. view and repo are public, and the
 * admin login and unmerge callbacks read them through their presenter field. Only updateProfile
 * reports an outcome to the view; uploadImage only hides progress.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.ImageUploadRsp
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.model.user.ProfileUpdateRqb
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileContract
import okhttp3.MediaType

class ProfileUpdatePresenter(val view: ProfileContract.ProfileUpdateView?,
                             val repo: UserRepo,
                             preferencesHelper: PreferencesHelper) : BasePresenterImpl<ProfileContract.ProfileUpdateView>(preferencesHelper), ProfileContract.ProfileUpdatePresenter {


    /**
     * A null path returns before showProgressIndicator, so no progress is shown for it.
     */
    override fun uploadImage(filePath: String?, type: MediaType?) {
        if(filePath == null) return
        view?.showProgressIndicator()

        // Success and failure both end with hideProgressIndicator; onSuccess and onFailure are the two
        // callbacks.
        repo.uploadProfileImage(filePath, type, object : NRCallback<ImageUploadRsp> {
            override fun onSuccess(data: ImageUploadRsp?, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
            }
        })
    }

    override fun updateProfile(firstName: String, lastName: String, gender: String?, birthDate: String?, addr1: String?, addr2: String?, city: String?) {
        view?.showProgressIndicator()

        // For firstName "Ada" and lastName "Lee" this gives "Ada Lee"; an empty lastName leaves a
        // trailing space, as in "Ada ".
        val name = "$firstName $lastName"
        // Arguments are positional: the combined name is third, and birthDate comes before gender,
        // unlike this method's parameter order.
        val body = ProfileUpdateRqb(firstName, lastName, name, birthDate, gender, addr1, addr2, city)

        repo.updateProfile(body, object : NRCallback<ProfileInfo> {
            override fun onSuccess(data: ProfileInfo?, callInfo: CallInfo?) {
                // hideProgressIndicator is called before onProfileUpdated, so it runs first on every
                // success.
                view?.hideProgressIndicator()
                view?.onProfileUpdated(data)
            }

            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                view?.hideProgressIndicator()
                // A throwable with no message passes null to onUpdateFailed.
                view?.onUpdateFailed(th.message)
            }
        })

    }

    companion object {

    }
}
