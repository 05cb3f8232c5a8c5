/*
 * Holds an accountCode and a private platform parsed from JSON; equals and hashCode compare both
 * fields by value, so two nulls count as equal.
 */
package com.veltevia.ottandroidbuildvariant.network.global_config.model

import com.google.gson.annotations.SerializedName

class Youbora(
    @SerializedName("accountCode")
    val accountCode: String? = null,
    @SerializedName("platform")
    private val platform: String? = null
) {

    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is Youbora)
            return false
        if (accountCode != other.accountCode)
            return false
        if (platform != other.platform)
            return false
        return true
    }

    override fun hashCode(): Int {
        // If both fields are null, the result is 31 * 0 + 0 = 0.
        var result = accountCode?.hashCode() ?: 0
        result = 31 * result + (platform?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Youbora(accountCode=$accountCode, platform=$platform)"
    }
}
