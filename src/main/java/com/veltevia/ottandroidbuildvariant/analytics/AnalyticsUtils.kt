/*
 * Analytics helpers: pulling the ad unit out of an ad tag URL, building page titles, setting the
 * Firebase user id, and sending a daily active-user event. checkAndTrack reads the last tracking
 * date from preferences and compares it with today's date text in the same format. When
 * DateTimeUtils.hasDaysPassed returns true for one day, it stores today's text and then sends the
 * event with the stored user id. A ParseException stops the check before anything is stored or
 * sent.
 */
package com.veltevia.ottandroidbuildvariant.analytics

import android.net.Uri
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils
import timber.log.Timber
import java.text.ParseException

object AnalyticsUtils {
    @JvmStatic
    fun getAdUnit(adTagUrl: String?): String? {
        // Takes the last path segment of the "iu" query value, so "...?iu=/111/app/home" splits
        // into ["", "111", "app", "home"] and gives "home". A null tag or a missing "iu" gives
        // null.
        return adTagUrl?.let { tag ->
            val uri = Uri.parse(tag)
            val iuQueryParam = uri.getQueryParameter("iu")
            val segments = iuQueryParam?.split("/");
            segments?.lastOrNull()
        }
    }

    @JvmStatic
    fun buildPageTitle(pageName: String, item2: String?): String {
        // ("Home", "Movies") gives "Home: Movies"; a null item2 gives "Home".
        return item2?.let { "$pageName: $item2" } ?: pageName

    }

    @JvmStatic
    fun setFirebaseUserId() {
        FirebaseAnalyticsHelper.setUserId(getSavedUserId())
    }

    fun getSavedUserId() = BaseSingleton.getPreferencesHelper().userId

    @JvmStatic
    fun checkAndTrack() {

        // Only ParseException is caught; any other exception goes to the caller.
        try {
            val sdf = DateTimeUtils.getDateFormat()
            val currDateText = DateTimeUtils.getCurrentDateText(sdf)
            val prevDateText = BaseSingleton.getPreferencesHelper().lastTrackingDate
            val prevDate = sdf.parse(prevDateText)
            val currDate = sdf.parse(currDateText)
            Timber.d("checkAndTrack: userID: ${BaseSingleton.getPreferencesHelper().userId}")
            Timber.d("checkAndTrack: prevDateText: $prevDateText")
            Timber.d("checkAndTrack: currDateText: $currDateText")
            if (DateTimeUtils.hasDaysPassed(prevDate, currDate, 1)) {
                // The date is saved before the event is sent.
                BaseSingleton.getPreferencesHelper().setLastTrackingDate(currDateText)
                val userId = BaseSingleton.getPreferencesHelper().userId
                FirebaseAnalyticsHelper.trackEventLoggedInActiveUser(userId, currDateText)
            }


        } catch (e: ParseException) {
            e.printStackTrace()
        }

    }

}
