/*
 * Empty MVP contracts for the avatar screen; neither interface adds members to BaseView or
 * BasePresenter.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover

import com.veltevia.ottandroidbuildvariant.base.BasePresenter
import com.veltevia.ottandroidbuildvariant.base.BaseView

interface AvatarContract {
    interface View: BaseView{

    }
    interface Presenter: BasePresenter<View>{

    }
}
