/*
 * Declares a single Retrofit GET, resolved against the client's base URL, that returns raw JSON.
 */
package com.veltevia.mirevio.view.network

import com.google.gson.JsonObject

import retrofit2.Response
import retrofit2.http.GET

interface ApiServiceLegacyHttp {
    @GET("msisdn")
    suspend fun getRequestedClientInfo(): Response<JsonObject>
}
