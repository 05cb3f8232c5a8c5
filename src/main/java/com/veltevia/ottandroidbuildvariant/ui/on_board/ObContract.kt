/*
 * Declares the onboarding view and presenter roles and adds nothing to BaseView or BasePresenter.
 */
package com.veltevia.ottandroidbuildvariant.ui.on_board

import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface ObContract {
    interface Presenter: BasePresenter<ObContract.View> {

    }

    interface View : BaseView {

    }
}
