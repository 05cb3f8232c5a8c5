/*
 * Lists the login methods that isLoginOptionAvailable decides between.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

enum class LoginType {

    ANONYMOUS,
    OTP,
    FACEBOOK,
    CONNECT_ID,
    MSISDN_AUTO;
}
