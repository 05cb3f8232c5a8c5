/*
 * Implements the login repository type, adding only an empty companion object.
 */
package com.veltevia.ottandroidbuildvariant.repo

class LoginRepoImpl : LoginRepo {

    companion object
}
