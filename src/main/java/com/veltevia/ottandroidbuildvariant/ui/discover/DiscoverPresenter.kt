/*
 * Presenter for DiscoverActivity. initPresenter() builds it with the activity as the view, the
 * injected repo and a preferences helper handed to BasePresenterImpl. It declares no methods of
 * its own.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover

import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class DiscoverPresenter(
    private val mView: DiscoverContract.View,
    private val repo: DiscoverRepo,
    helper: PreferencesHelper
) : BasePresenterImpl<DiscoverContract.View>(helper), DiscoverContract.Presenter {

    companion object

}
