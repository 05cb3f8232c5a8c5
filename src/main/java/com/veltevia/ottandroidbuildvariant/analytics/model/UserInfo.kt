/*
 * Immutable snapshot of the user, plus a helper that filters out placeholder user ids.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

data class UserInfo(
    val userUuid: String?,
    val userId: String?,
    val isLoggedIn: Boolean,
    val msisdn: String?,
    val isSubscribed: Boolean,
    val device: String?
)

val UserInfo?.validUserId: String?
    get() {
        /**
         * "not_set" in any case counts as no id. A null receiver returns null, and a null userId
         * also falls through to null.
         */
        return if (this == null || this.userId.equals("not_set", true)) {
            null
        } else {
            this.userId
        }
    }
