/*
 * Decodes a JWT on each call and reads one claim from it; a null token gives null, except in the
 * user-type lookup.
 */
package com.veltevia.ottandroidbuildvariant.utils

import com.auth0.android.jwt.JWT

object TokenUtils {

    fun getSubFromToken(token: String?): String? {
        if (token == null) return null
        return JWT(token).subject
    }

    /**
     * A null token, a missing username claim, or a username equal to anonymous in any letter case
     * all give anonymous; otherwise the user_type claim is returned, or regular when that claim is
     * absent.
     */
    fun getUserTypeFromToken(token: String?): String? {
        if (token == null) return "anonymous"
        val decoded = JWT(token)
        val userName = decoded.getClaim("username").asString()
        if (userName == null) {
            return "anonymous"
        } else {
            if (userName.equals("anonymous", ignoreCase = true)) {
                return "anonymous"
            }

            val userType = decoded.getClaim("user_type").asString()
            return userType ?: "regular"
        }
    }

    fun getPreferredUsernameFromToken(token: String?): String? {
        if (token == null) return null
        var decoded = JWT(token)
        var a = decoded.getClaim("preferred_username").asString()

        return a
    }
}
