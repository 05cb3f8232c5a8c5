/*
 * Receives the operator-detection result. A success stores its operator name through LoginUtils,
 * or null when the response is null, and a failure changes nothing.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.user.DetectOperatorRsp

class LoginViewModelDetectOperatorClosure : NRCallback<DetectOperatorRsp> {

    override fun onFailure(th: Throwable, callInfo: CallInfo?) {

    }

    override fun onSuccess(data: DetectOperatorRsp?, callInfo: CallInfo?) {

        LoginUtils.saveLoginMsisdnOperatorInfo(data)
    }
}
