package com.veltevia.ottandroidbuildvariant.network.global_config

import com.veltevia.ottandroidbuildvariant.network.global_config.model.AppGlobalConfigRes
import retrofit2.Call
import retrofit2.http.GET

/**
 * The client type is fixed in the query string, so this endpoint only returns configuration for
 * android-mobile; "configarations" is spelled as the server path expects.
 */
interface ConfigApiEndpoint {
    /**
     *
     * Returns an object containing all global configuration properties stored in the backend so that the UI can be formatted according to those settings
     *
     * @return [AppGlobalConfigRes]
     */
    @GET("configservice/api/v1/clients/configarations?clientType=android-mobile")
    fun getAppGlobalConfiguration(
    ): Call<AppGlobalConfigRes>
}
