/*
 * Holds a nullable error code and message, both reassignable after construction.
 */
package com.veltevia.ottandroidbuildvariant.network

data class ErrorBody(
        var code: String?,
        var msg: String?
)
