/*
 * Reports ad impressions to an ad tracking endpoint and keeps failed reports for retry.
 * sendBongoAmpAdImpression builds a tracking URL from ad and user data and sends it through the
 * injected controller; a failed send is stored in the local AMP request table with a count of
 * zero. syncAmpAnalyticsRequests later replays each stored URL through the player library's
 * loader, deleting successes and counting failures. The two paths share only that database table.
 */
package com.veltevia.ottandroidbuildvariant.analytics.bongo_amp

import com.veltevia.ottandroidbuildvariant.analytics.model.AdInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.UserInfo
import com.veltevia.ottandroidbuildvariant.ui.offline.data.DbController
import com.veltevia.ottandroidbuildvariant.ui.offline.data.model.AmpReqUrl
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsController
import com.mirevio.bongoplayerlib.ads.BongoAmpAdsLoader
import com.mirevio.bongoplayerlib.helper.PlayerHelper

class BongoAmpAnalyticsHelper(private val bongoAmpAdsController: BongoAmpAdsController?) {

    private var trackingUrl = "https://api.adserver.example/admanagerpro/api/tracking"

    fun sendBongoAmpAdImpression(
        pageInfo: PageInfo?,
        userInfo: UserInfo?,
        contentData: ContentData?,
        adInfo: AdInfo,
        userName: String?
    ) {
        // The send time goes into the URL and also becomes the stored record's url field.
        val curTime = System.currentTimeMillis().toString()

        // Builds the request address in a local copy, so the field keeps the base address.
        val requestUrl = trackingUrl + "?creative_id=${adInfo.creative_id}&advertiser_id=${adInfo.advertiser_id}&line_item_id=${adInfo.campaign_id}&user_id=${userName}&cur_time=$curTime"
        // A null controller skips the send, so nothing is sent or stored. A null userName appears
        // as the text "null" in the URL.
        bongoAmpAdsController?.sendAmpEvent(
            requestUrl,
            object : BongoAmpAdsLoader.AmpAnalyticsUpdateListener {
                override fun onSendEvent(isSuccess: Boolean, trackingUrl: String?) {
                    if (isSuccess) {
                        return
                    }
                    // Keep the failed request so it can be retried later
                    val ampReqUrl = AmpReqUrl()
                    ampReqUrl.url = curTime
                    ampReqUrl.title = requestUrl
                    ampReqUrl.status = 0

                    DbController.getInstance().ampAnalyticsDb?.ampStatRequestDao()?.insert(ampReqUrl)
                }
            })
    }


    companion object {

        @JvmStatic
        fun syncAmpAnalyticsRequests() {
            syncAmpAnalyticsRequest()
        }

        private fun syncAmpAnalyticsRequest() {
            val db = DbController.getInstance().ampAnalyticsDb
            // Each stored title holds the full URL built at impression time, so it is replayed
            // unchanged.
            db?.ampStatRequestDao()?.getAll()?.forEach { ampReq ->
                PlayerHelper.getBongoAmpAdsLoader().trackAmpEvent(
                    ampReq?.title,
                    object : BongoAmpAdsLoader.AmpAnalyticsUpdateListener {
                        override fun onSendEvent(isSuccess: Boolean, trackingUrl: String?) {
                            // A null reported URL or no matching record ends the callback without
                            // any change.
                            val ampStatsEvent =
                                db?.ampStatRequestDao()?.findByUrl(trackingUrl ?: return) ?: return
                            if (isSuccess) {
                                db?.ampStatRequestDao()?.delete(ampStatsEvent)
                            } else {
                                // A request is dropped once its retry count reaches 5
                                var n = ampStatsEvent?.status?.plus(1)
                                // Example: a request stored at 0 is saved as 1, 2, 3 and 4 after
                                // failed retries, and the fifth failed retry deletes the record
                                // instead of saving 5.
                                if (n == 5) {
                                    db?.ampStatRequestDao()?.delete(ampStatsEvent)
                                    return
                                }
                                ampStatsEvent?.status = n
                                db?.ampStatRequestDao()?.update(ampStatsEvent)
                            }
                        }
                    })
            }
        }
    }
}
