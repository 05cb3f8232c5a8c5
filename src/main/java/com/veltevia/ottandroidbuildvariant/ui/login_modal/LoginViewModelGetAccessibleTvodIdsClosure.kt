/*
 * Receives the accessible TVOD content response. A success with a non-null contents list replaces
 * BaseSingleton.recentItems with that list, and a failure or a missing list leaves the current
 * items as they are.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model2.ContentAccessableTvodRsp
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

class LoginViewModelGetAccessibleTvodIdsClosure : NRCallback<ContentAccessableTvodRsp> {

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {
    }

    override fun onSuccess(data: ContentAccessableTvodRsp?, callInfo: CallInfo?) {

        if (data?.contents != null) {
            BaseSingleton.recentItems = data.contents
        }
    }
}
