package com.veltevia.ottandroidbuildvariant.utils

import java.util.regex.Pattern

object RgxUtils {
    @JvmStatic
    fun matches2(input: String, regex: String) = Pattern.compile(regex).matcher(input).matches()
}
