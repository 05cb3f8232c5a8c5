package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.mirevio.bongoplayerlib.drm.model.AxinomDrm
import com.veltevia.mirevio.view.di.Config
import com.google.gson.JsonObject

import kotlinx.coroutines.flow.FlowCollector

import retrofit2.Response

/**
 * Collector for DRM Download API responses
 */
internal class VideoDetailsViewModelDrmDataForDownloadClosure1x2(
    private val model: VideoDetailsViewModel,
    private val contentId: String?,
    private val url: String
) : FlowCollector<Response<JsonObject>> {
    
    override suspend fun emit(value: Response<JsonObject>) {
        handleDrmResponse(value)
    }
    
    suspend fun handleDrmResponse(response: Response<JsonObject>) {
        // Debug message; it is built but not logged
        model.logTag
        "preparedDrmContent() called with: data = $response"
        // A missing body or missing "token" key leaves token null, and the DRM data is still built
        // and published with it.
        val token = response.body()?.get("token")?.asString
        
        // The license URL and the "widevine" scheme are fixed here; only the token, content id and
        // stream url vary per call. The API base setting reaches the licence host too.
        val clientInfoData = DrmContentData(
            url,
            AxinomDrm(
                "widevine",
                Config.overrideBase("https://TENANT_ID-drm-widevine-licensing.axprod.net/AcquireLicense"),
                token,
                contentId
            )
        )
        // Published even when the response failed, so observers must check the token rather than
        // rely on an error signal.
        model.myListStatusLive.value = clientInfoData
    }
}
