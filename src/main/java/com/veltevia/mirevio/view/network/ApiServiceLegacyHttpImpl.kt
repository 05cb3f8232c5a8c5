/*
 * Forwards one call to ApiServiceLegacyHttp and returns its Retrofit Response unchanged.
 */
package com.veltevia.mirevio.view.network

class ApiServiceLegacyHttpImpl(private val apiService: ApiServiceLegacyHttp) {
    suspend fun fetchRequestedClientInfo() = apiService.getRequestedClientInfo()
}
