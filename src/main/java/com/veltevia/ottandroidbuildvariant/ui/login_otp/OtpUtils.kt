/*
 * Finds and checks OTP codes with regular expressions. The expected length is four or six digits,
 * chosen by a build check.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_otp

import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.RgxUtils
import java.util.regex.Pattern

object OtpUtils
{
    private const val otp4DigitRegex: String = "(\\d{4})"
    private const val otp6DigitRegex: String = "(\\d{6})"

    //Extract the match part from the given string and the given Regex pattern!
    fun extractMatch(msg: String?, rgx: String?): String?
    {
        if (msg == null)
        {
            return null
        }

        if (rgx == null)
        {
            return null
        }

        val pattern = Pattern.compile(rgx)
        val matcher = pattern.matcher(msg)

        // Takes the first match anywhere in msg. For example, with the six-digit pattern, "Code
        // 123456 expires" gives "123456", while the four-digit pattern on the same text gives
        // "1234".
        return if (matcher.find())
        {
            matcher.group(0)
        }
        else null

    }

    fun getOtpRegex(): String
    {
        // The four-digit pattern applies only when BuildUtils' check returns true; otherwise six
        // digits are expected.
        return if (BuildUtils.isBioscopeSaas())
        {
            otp4DigitRegex
        }
        else otp6DigitRegex
    }

    fun matchesOtpRegex(otp: String?): Boolean
    {
        // Requires a non-null otp.
        return RgxUtils.matches(otp!!, getOtpRegex())
    }

    // True when the value is neither null nor empty
    fun isNullOrEmpty(otp: String?): Boolean
    {
        return otp != null && !otp.isEmpty()
    }

    fun matchesSixDigitOtp(
        p: String?
    ): Boolean
    {
        // Ignores the build check and always tests for six digits.
        return RgxUtils.matches(p!!, otp6DigitRegex)
    }
}
