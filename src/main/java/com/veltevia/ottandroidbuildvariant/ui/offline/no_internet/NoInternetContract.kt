/*
 * Groups the MVP View and Presenter interfaces for the no-internet screen; neither adds members to
 * its base interface.
 */
package com.veltevia.ottandroidbuildvariant.ui.offline.no_internet

import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView
import com.veltevia.ottandroidbuildvariant.ui.test.TestContract

interface NoInternetContract {
    interface View : BaseView {
    }

    interface Presenter : BasePresenter<TestContract.View> {
    }
}
