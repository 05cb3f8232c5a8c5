/*
 * Presenter for the My Library container: it keeps the view and repo but adds no behaviour beyond
 * BasePresenterImpl, which receives the preferences helper.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class MyLibraryPresenter(private val view: MyLibraryContract.View?,
                         private val repo: UserRepo,
                         preferencesHelper: PreferencesHelper
) : BasePresenterImpl<MyLibraryContract.View>(preferencesHelper), MyLibraryContract.Presenter {

    companion object {

    }
}
