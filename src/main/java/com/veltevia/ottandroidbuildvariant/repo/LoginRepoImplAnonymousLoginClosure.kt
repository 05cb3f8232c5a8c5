/*
 * Adapts an NRCallback for a token response to a LoginListener. On success it passes the token
 * with a null session, and on failure it passes a fixed message.
 */
package com.veltevia.ottandroidbuildvariant.repo

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.ottandroidbuildvariant.login.model.TokenResponse

class LoginRepoImplAnonymousLoginClosure : NRCallback<TokenResponse> {

    /**
     * Stays null until the caller sets it, and while it is null both results are dropped.
     */
    var listener: LoginRepo.LoginListener? = null

    override fun onSuccess(data: TokenResponse?, callInfo: CallInfo?) {
        "generateToken: onSuccess() called with: data = $data, callInfo = $callInfo"
        listener?.onSuccess(data!!.token!!, null)
    }

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
        "generateToken: onFailure() called with: th = $th, callInfo = $callInfo"
        listener?.onFailure("login failed")

    }
}
