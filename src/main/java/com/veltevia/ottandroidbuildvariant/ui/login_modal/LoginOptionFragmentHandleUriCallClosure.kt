/*
 * Connect SDK callback: on success it asks the fragment to read the ID token, and on error it only
 * logs. fragment must be set before either callback runs.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import com.telenor.connect.ConnectCallback

class LoginOptionFragmentHandleUriCallClosure : ConnectCallback {

    lateinit var fragment: LoginOptionFragment

    override fun onSuccess(successData: Any) {
        logger("handleUriCall: onSuccess() called with: successData = $successData")
        fragment.handleConnectIdAuthenticated()
    }

    override fun onError(errorData: Any) {
        logger("handleUriCall: onError() called with: errorData = $errorData")
    }
}
