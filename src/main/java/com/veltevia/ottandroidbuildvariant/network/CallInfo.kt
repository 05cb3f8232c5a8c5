/*
 * Pairs an integer code with a nullable message, compared by value.
 */
package com.veltevia.ottandroidbuildvariant.network

data class CallInfo(
    val code: Int,
    val msg: String?
)
