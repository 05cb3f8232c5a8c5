/*
 * Presenter for TestActivity that adds no behaviour; it keeps the view it was built with and
 * passes the preferences helper to BasePresenterImpl.
 */
package com.veltevia.ottandroidbuildvariant.ui.test

import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.base.presenter.BasePresenterImpl

class TestPresenter constructor(private val mView: TestContract.View, preferencesHelper: PreferencesHelper?) :
    BasePresenterImpl<TestContract.View>(preferencesHelper), TestContract.Presenter {

    companion object
}
