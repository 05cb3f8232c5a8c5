/*
 * Holds mutable login-method strings, and getFbLoginMethod returns whatever loginMethodFb holds
 * when it is called, since any code may reassign it.
 */
package com.veltevia.ottandroidbuildvariant.analytics.constants

object EventValues {
    var loginMethodOtp: String="otp"
    var loginMethodAnonymous : String="anonymous"
    var loginMethodFb : String = "fb"
    fun getFbLoginMethod() : String{
        return loginMethodFb
    }
}
