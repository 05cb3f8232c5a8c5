/*
 * Handles the result of an account unmerge request by hiding the progress indicator on the
 * presenter's view. presenter must be set before a result arrives, because reading an unset
 * lateinit throws.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.AccountUnmergeRsp

class ProfileUpdatePresenterAccountUnmergeClosure: NRCallback<AccountUnmergeRsp> {
    lateinit var presenter: ProfileUpdatePresenter

    override fun onSuccess(data: AccountUnmergeRsp?, callInfo: CallInfo?) {
        // Both outcomes only call hideProgressIndicator; the response body is not read.
        val view = presenter.view
        view?.hideProgressIndicator()

    }

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
        val view = presenter.view
        view?.hideProgressIndicator()
    }
}
