/*
 * Runs one token request for an anonymous login and reports its progress through the view model's
 * mutable state. It posts Loading first and then suspends on the repository's generateToken call.
 * A success posts LoginSuccess with the returned token, which may be null, and two null arguments.
 * A failure posts LoginFailure with the call info message, if any, and any other Resource result
 * leaves Loading as the last state.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import com.veltevia.mirevio.view.model.user.LoginRqb
import com.veltevia.mirevio.view.model.user.TokenRsp
import com.veltevia.mirevio.view.utils.Resource
import kotlinx.coroutines.CoroutineScope

internal class LoginViewModelLoginAnonymousClosure(
    private val viewModel: LoginViewModel,
    private val tokenRequest: LoginRqb
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutableState.value = LoginViewModel.Event.Loading

        when (val tokenResponse = viewModel.userRepo.generateToken(tokenRequest)) {
            is Resource.Success -> {
                //get token
                val token = (tokenResponse.data as TokenRsp?)?.token

                viewModel.mutableState.value = LoginViewModel.Event.LoginSuccess(token, null, null)
            }

            is Resource.Failure -> {
                val callInfo = tokenResponse.info

                viewModel.mutableState.value = LoginViewModel.Event.LoginFailure(callInfo?.msg)
            }

            else -> {}
        }
    }
}
