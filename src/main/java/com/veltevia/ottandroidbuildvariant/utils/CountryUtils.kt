/*
 * Compares the value of BaseSingleton.currentUserId, read fresh on every access, against fixed
 * two-letter codes, ignoring case; a value that matches no code makes every check false.
 */
package com.veltevia.ottandroidbuildvariant.utils

import com.veltevia.ottandroidbuildvariant.base.BaseSingleton

object CountryUtils {

    val countryCode: String
        get() {
            return BaseSingleton.currentUserId
        }

    val BANGLADESH_CODE = "BD"
    val INDIA_CODE = "IN"
    val SAUDI_CODE = "SA"
    val MALAYSIA_CODE = "MY"

    @JvmStatic
    fun isBangladesh(): Boolean {
        return countryCode.equals(BANGLADESH_CODE, ignoreCase = true)
    }

    val isSaudi: Boolean
        get() {
            return countryCode.equals(SAUDI_CODE, ignoreCase = true)
        }

    val isMalaysia: Boolean
        get() {
            return countryCode.equals(MALAYSIA_CODE, ignoreCase = true)
        }


}
