/*
 * Tests whether the whole input matches regex, compiling the pattern on every call.
 */
package com.veltevia.ottandroidbuildvariant.utils

import java.util.regex.Pattern

object RgxUtils {
    @JvmStatic
    fun matches(input: String, regex: String) = Pattern.compile(regex).matcher(input).matches()
}
