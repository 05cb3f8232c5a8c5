/*
 * Groups login callback types; only LoginListener declares methods, for success and failure.
 */
package com.veltevia.ottandroidbuildvariant.repo

interface LoginRepo {

    interface OtpSendListener

    interface LoginListener {

        fun onSuccess(token: String, session: String?)

        fun onFailure(message: String)
    }

    interface OtpVerifyListener

}
