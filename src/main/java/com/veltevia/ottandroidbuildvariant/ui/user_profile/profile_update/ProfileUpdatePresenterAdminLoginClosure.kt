/*
 * Runs a two-stage admin login. The first response's token goes back as a Bearer header on a
 * second adminLogin call, which uses the same request and the value 2; when that call succeeds,
 * the token is stored in preferences. presenter and request are lateinit and must be set before
 * this callback receives a result.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.admin.AdminLoginRqb
import com.veltevia.mirevio.view.model.admin.AdminLoginRsp
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

class ProfileUpdatePresenterAdminLoginClosure: NRCallback<AdminLoginRsp> {
    lateinit var presenter: ProfileUpdatePresenter
    lateinit var request: AdminLoginRqb

    override fun onSuccess(data: AdminLoginRsp?, callInfo: CallInfo?) {
        "adminLogin:1 onSuccess() called with: data = $data, callInfo = $callInfo"
        // Progress stays visible here and is hidden by the second call. A token "abc" gives
        // "Bearer abc", and a null token gives "Bearer null" through the string template.
        presenter.repo.adminLogin(request, 2, "Bearer ${data?.token}", object : NRCallback<AdminLoginRsp> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                val myView = presenter.view
                "adminLogin:2 onFailure() called with: th = $th, callInfo = $callInfo"
                myView?.hideProgressIndicator()
            }

            override fun onSuccess(data: AdminLoginRsp?, callInfo: CallInfo?) {
                val myView = presenter.view
                "adminLogin:2 onSuccess() called with: data = $data, callInfo = $callInfo"
                myView?.hideProgressIndicator()

                // Stored after hideProgressIndicator; a null token is passed through to setAdminToken as
                // is.
                BaseSingleton.getPreferencesHelper().setAdminToken(data?.token)
            }
        })


    }

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
        val view = presenter.view
        "adminLogin:1 onFailure() called with: th = $th, callInfo = $callInfo"
        view?.hideProgressIndicator()
    }
}
