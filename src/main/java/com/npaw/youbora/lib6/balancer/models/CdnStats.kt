/*
 * Per-CDN counters that default to zero and inactive rather than null.
 */
package com.npaw.youbora.lib6.balancer.models

open class CdnStats {
    var totalBytes : Long = 0
    var failures : Int = 0
    var retries : Int = 0
    var averageBw : Long = 0
    var responseUuid : String? = null
    var active : Boolean = false
}
