package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.mirevio.bongoplayerlib.drm.model.AxinomDrm
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions
import com.google.gson.JsonObject
import com.veltevia.mirevio.view.di.Config
import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

class VideoDetailsViewModelPreparedDrmContentClosure1x2(
    private val viewModel: VideoDetailsViewModel,
    private val contentId: String?,
    private val url: String,
    private val analyticsOptions: BPlayerMediaAnalyticsOptions
) : FlowCollector<Response<JsonObject>> {

    override suspend fun emit(value: Response<JsonObject>) {
        val data = value

        // A missing body or "token" field gives a null token, which still goes into the DRM object
        // as is.
        val token = data.body()?.get("token")?.asString
        // Widevine license request bound to this content id, authorised by the token from the
        // response. The API base setting reaches the licence host too, as for downloads.
        val drm = AxinomDrm(
            "widevine",
            Config.overrideBase("https://YOUR_TENANT_ID-drm-widevine-licensing.axprod.net/AcquireLicense"),
            token,
            contentId
        )

        // Each emitted response replaces whatever content the live value held before.
        viewModel.clientInfoLive.value = DrmProtectedContent(url, drm, analyticsOptions)
    }
}
