package com.veltevia.ottandroidbuildvariant.ui.login_modal

interface LoginContract {

    enum class Page {
        LOGIN_OPTION,
        SIGNUP_OPTION,
        MERGING_OPTION,
    }

    /**
     * Marker type shared by every screen view; it declares no members.
     */
    interface CommonView

    interface LoginListener {
    }

    interface MergeListener {
    }

    interface Presenter {
    }

    /**
     * View combines both listener roles with CommonView, so one implementation receives login and
     * merge callbacks.
     */
    interface View : LoginListener, MergeListener, CommonView

    interface InputPhoneView : CommonView {
    }

    interface LoginOptionView : CommonView {
    }

    interface MergePopupView : CommonView {
    }

    interface InputOtpView : CommonView {
    }

    interface MergeCheckView : CommonView {
    }
}
