/*
 * Declares three presenter/view interface pairs, for the activity, config screen and theme screen,
 * each only binding a BasePresenter to its BaseView type.
 */
package com.veltevia.ottandroidbuildvariant.ui.test

import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface TestContract {

    interface Presenter : BasePresenter<View>

    interface View : BaseView

    interface TestConfigPresenter : BasePresenter<TestConfigView>

    interface TestConfigView : BaseView

    interface TestThemePresenter : BasePresenter<TestThemeView>

    interface TestThemeView : BaseView

}
