/*
 * Presenter for the config screen that stores a nullable view and a UserRepo but defines no
 * methods of its own; TestConfigFragment creates it in onViewCreated and detaches it in onDestroy.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_config

import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl
import com.veltevia.ottandroidbuildvariant.ui.test.TestContract

class TestConfigPresenter constructor(
    private val view: TestContract.TestConfigView?,
    private val repo: UserRepo,
    preferencesHelper: PreferencesHelper?
) : BasePresenterImpl<TestContract.TestConfigView>(preferencesHelper), TestContract.TestConfigPresenter {

    companion object
}
