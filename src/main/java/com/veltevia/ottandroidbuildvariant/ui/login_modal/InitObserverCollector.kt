/*
 * Forwards each login event collected from the view model to the owning LoginOptionFragment:
 * Loading shows the modal's spinner, a Facebook success or failure hides it, passes the result to
 * the fragment and then resets the view model, and any other event is ignored.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import kotlinx.coroutines.flow.FlowCollector

class InitObserverCollector(private val fragment: LoginOptionFragment): FlowCollector<LoginViewModel.Event> {
    suspend fun handleEvent(value: LoginViewModel.Event) {
        if (value is LoginViewModel.Event.Loading) {
            fragment.loginModal?.showLoading()
        } else if (value is LoginViewModel.Event.FbLoginSuccess) {
            fragment.loginModal?.hideLoading()
            fragment.onFbLoginSuccess(value.token, value.userType)
            fragment.viewModel.resetState()
        } else if (value is LoginViewModel.Event.FbLoginFailure) {
            fragment.loginModal?.hideLoading()
            fragment.onFbLoginFailure(value.message)
            fragment.viewModel.resetState()
        }
    }

    /**
     * Delegates to handleEvent, so collection and direct calls take the same path.
     */
    override suspend fun emit(value: LoginViewModel.Event) {
        handleEvent(value)
    }

}
