/*
 * Mutable holder for a stats report's id, timestamp, type and loader stats, all starting null.
 */
package com.npaw.youbora.lib6.balancer.models

open class BalancerStats {
    var id : String? = null
    var cdnLoaderStats : CdnLoaderStats? = null
    var p2pLoaderStats : P2PLoaderStats? = null
    var timestamp : Long? = null
    var type : String? = null
}
