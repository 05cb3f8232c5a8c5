/*
 * Stats for the CDN loader in which every field is nullable and starts null.
 */
package com.npaw.youbora.lib6.balancer.models

/**
 * As a data class it gets value equality, copy and toString over all ten properties; cdns is an
 * untyped List<*>, so readers must cast its entries themselves.
 */
data class CdnLoaderStats(
    var responseUUID : String? = null,
    var totalDownloadedBytes : Long? = null,
    var totalDownloadedChunks : Int? = null,
    var failures : Int? = null,
    var retries : Int? = null,
    var activeSwitching : String? = null,
    var fallback : String? = null,
    var averageBw : Long? = null,
    var cdns : List<*>? = null,
    var totalLastsecondsTraffic : Long? = null,
)
