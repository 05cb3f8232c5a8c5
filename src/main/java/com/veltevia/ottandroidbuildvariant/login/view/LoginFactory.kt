/*
 * Holds one shared LoginFactory instance in its companion object; the class declares no other
 * members.
 */
package com.veltevia.ottandroidbuildvariant.login.view

class LoginFactory {
    companion object {
        val instance = LoginFactory()
    }
}
