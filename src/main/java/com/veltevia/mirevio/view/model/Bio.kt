/*
 * Wraps a single untyped, nullable value that defaults to null.
 */
package com.veltevia.mirevio.view.model

data class Bio(
    val any: Any? = null
)
