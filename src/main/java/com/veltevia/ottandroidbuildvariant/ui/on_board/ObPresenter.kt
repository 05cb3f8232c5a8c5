/*
 * Onboarding presenter that only passes the preferences helper to BasePresenterImpl. It holds the
 * view but defines no behavior of its own.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class ObPresenter(private val mView: ObContract.View, preferencesHelper: PreferencesHelper) : BasePresenterImpl<ObContract.View>(preferencesHelper), ObContract.Presenter {
    companion object {}
}
