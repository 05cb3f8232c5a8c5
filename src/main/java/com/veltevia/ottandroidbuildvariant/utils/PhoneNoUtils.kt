/*
 * Validates and classifies phone numbers. normalize reduces every number to its local digits
 * first, and both isValidPhoneNumber and isOperatorNumber work on that result. Operator and
 * gateway names are reduced by operatorKey to an upper-case key before they are looked up.
 */
package com.veltevia.ottandroidbuildvariant.utils

import java.util.Locale

/**
 * Phone-number rules for the Bangladesh and Maldives operators the app bills through. Numbers are
 * compared in their local form: "+8801712345678", "8801712345678" and "01712345678" are one
 * Bangladesh number, "+9607712345" and "7712345" one Maldives number.
 */
object PhoneNoUtils {

    private val bangladeshOperators = listOf("GP", "ROBI", "AIRTEL", "BANGLALINK", "TELETALK")
    private val maldivesOperators = listOf("DHIRAAGU", "OOREDOO")

    /** Local Bangladesh prefixes of each operator. */
    private val operatorPrefixes = mapOf(
        "GP" to listOf("017", "013"),
        "ROBI" to listOf("018"),
        "AIRTEL" to listOf("016"),
        "BANGLALINK" to listOf("019", "014"),
        "TELETALK" to listOf("015")
    )

    /**
     * "gp_dob" gives "GP"; null gives "", which is in neither list.
     */
    private fun operatorKey(operator: String?): String =
        operator?.uppercase(Locale.ROOT)?.substringBefore('_') ?: ""

    /** Operator names with a suffix, such as "GP_DOB", count as their operator. */
    @JvmStatic
    fun isBangladeshOperator(operator: String?): Boolean = operatorKey(operator) in bangladeshOperators

    @JvmStatic
    fun isMaldivesOperator(operator: String?): Boolean = operatorKey(operator) in maldivesOperators

    /** The local form: separators and "+" removed, then the 88 (Bangladesh) or 960 (Maldives) prefix. */
    @JvmStatic
    fun normalize(msisdn: String?): String {
        if (msisdn == null) return ""
        // Every non-digit is dropped, so "+880 1712-345678" gives "8801712345678".
        val digits = msisdn.filter { it.isDigit() }
        return when {
            // The country prefix is removed only at the exact full length: 13 digits starting
            // 8801, or 10 digits starting 960. Other lengths are returned unchanged.
            digits.startsWith("8801") && digits.length == 13 -> digits.substring(2)
            digits.startsWith("960") && digits.length == 10 -> digits.substring(3)
            else -> digits
        }
    }

    /** Bangladesh: 01 then 3-9 then 8 digits; Maldives: 7 digits starting 7 or 9; other regions 6 to 15 digits. */
    @JvmStatic
    fun isValidPhoneNumber(msisdn: String?, regionCode: String?): Boolean {
        val local = normalize(msisdn)
        // The region code ignores case; null or any other region uses the length rule.
        // Regex.matches requires the whole local number to match.
        return when (regionCode?.uppercase(Locale.ROOT)) {
            "BD" -> Regex("01[3-9]\\d{8}").matches(local)
            "MV" -> Regex("[79]\\d{6}").matches(local)
            else -> local.length in 6..15
        }
    }

    /**
     * Alias of isValidPhoneNumber.
     */
    @JvmStatic
    fun isValidMsisdn(msisdn: String?, countryCodeName: String?): Boolean =
        isValidPhoneNumber(msisdn, countryCodeName)

    /** Whether a Bangladesh number belongs to the operator, by its local prefix. */
    @JvmStatic
    fun isOperatorNumber(msisdn: String?, operator: String?): Boolean {
        val local = normalize(msisdn)
        // Only Bangladesh operators have prefixes, so Maldives and unknown operators always give
        // false.
        val prefixes = operatorPrefixes[operatorKey(operator)] ?: return false
        // "+8801312345678" becomes "01312345678", which starts with "013" and so belongs to GP.
        return prefixes.any { local.startsWith(it) }
    }

    /** The number-field hint for a gateway's operator. */
    @JvmStatic
    fun getHint(gatewayName: String?): String =
        if (isMaldivesOperator(gatewayName)) "7XXXXXX" else "01XXXXXXXXX"
}
