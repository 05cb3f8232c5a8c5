/*
 * Forwards the token request and lets the interface defaults supply Authorization, device type and
 * playback type.
 */
package com.veltevia.mirevio.view.network

class ApiServiceLegacyImpl(private val apiService: ApiServiceLegacy) {
    suspend fun fetchAxinomDrmToken(systemId: String?, expiry: Long?) =
        apiService.getAxinomDrmToken(systemId, expiry)
}
