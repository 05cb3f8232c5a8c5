/*
 * Stats for the peer-to-peer loader covering peers, download and upload volumes and discarded
 * data, with every field nullable and starting null.
 */
package com.npaw.youbora.lib6.balancer.models

/**
 * A data class, so equality and copy cover all seventeen properties, and the nested FailedRequest
 * is compared by its own value equality.
 */
data class P2PLoaderStats(
    var peerId: String? = null,
    var activePeers : Int? = null,
    var downloadAvgBw : Long? = null,
    var downloadEnabled : Boolean? = null,
    var downloadedBytes : Long? = null,
    var downloadedSegments : Int? = null,
    var failedRequests : FailedRequest? = null,
    var lastSecondsDownloadTraffic : Long? = null,
    var lastSecondsUploadTraffic : Long? = null,
    var totalPeers : Int? = null,
    var uploadEnabled : Boolean? = null,
    var uploadedBytes: Long? = null,
    var uploadedSegments : Int? = null,
    var downloadMillis : Long? = null,
    var discardedUploadedSegment: Int? = null,
    var discardedUploadedBytes: Long? = null,
    var discardedDownloadedBytes: Long? = null
)
