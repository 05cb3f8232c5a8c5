/*
 * Wraps one untyped, nullable value with data-class equality and copy.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

data class Feed(
    var any: Any?
)
