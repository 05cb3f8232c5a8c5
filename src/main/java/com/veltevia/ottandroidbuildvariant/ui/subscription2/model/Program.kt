/*
 * Wraps one untyped value named any, which is null by default.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

data class Program(var any: Any? = null)
