/*
 * Implements the suspend lambda that FirebaseAnalyticsHelper.setDeviceAdId launches on an IO
 * scope. The blocking lookup uses the application context, and any of the three caught failures is
 * printed and leaves the id null. The property is dispatched in every case, so a failed lookup
 * sends a null device_ad_id.
 */
package com.veltevia.ottandroidbuildvariant.analytics.firebase

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import kotlinx.coroutines.CoroutineScope
import java.io.IOException

/**
 * Reads the advertising id and stores it as the "device_ad_id" user property.
 */
internal class FirebaseAnalyticsHelperSetDeviceAdIdClosure(
    private val context: Context
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var clientInfo: AdvertisingIdClient.Info? = null
        try {
            clientInfo = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
        } catch (e: GooglePlayServicesNotAvailableException) {
            e.printStackTrace()
        } catch (e: GooglePlayServicesRepairableException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }

        var adid: String? = null
        if (clientInfo != null) {
            try {
                // A NullPointerException from getId is caught as well, which also leaves adid
                // null.
                adid = clientInfo.getId()
            } catch (e: NullPointerException) {
                e.printStackTrace()
            }
        }

        FirebaseAnalyticsHelper.dispatchUserProperty("device_ad_id", adid)
    }
}
