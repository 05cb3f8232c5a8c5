/*
 * Failure counts by kind plus a total, each defaulting to zero.
 */
package com.npaw.youbora.lib6.balancer.models

data class FailedRequest(
    var error: Int = 0,
    var absent: Int = 0,
    var timeout: Int = 0,
    var total: Int = 0,
)
