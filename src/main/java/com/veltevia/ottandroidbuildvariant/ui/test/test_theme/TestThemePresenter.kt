/*
 * Presenter used by TestThemeFragment. It hands prefs to BasePresenterImpl and keeps the possibly
 * null view and the UserRepo it is given. It declares no methods of its own, so all its behaviour
 * comes from BasePresenterImpl.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.test.TestContract

class TestThemePresenter(
    private val view                     : TestContract.TestThemeView?,
    private val repo                     : UserRepo,
    prefs                   : PreferencesHelper?
) : BasePresenterImpl<TestContract.TestThemeView>(prefs), TestContract.TestThemePresenter {

    companion object

}
