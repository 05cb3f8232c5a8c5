/*
 * Distinguishes a regular user from a new one during login.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

enum class LoginUserType {

    REGULAR,
    NEW,
    ;
}
