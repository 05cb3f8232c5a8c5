package com.veltevia.ottandroidbuildvariant.ui.subscription.fsc

import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.CountryUtils
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils
import com.veltevia.ottandroidbuildvariant.utils.MyUtils

object FSCUtils {
    fun getPreferencesHelper(): PreferencesHelper {
        return BaseSingleton.getPreferencesHelper()
    }

    /**
     * Returns "" for a null info or null details, so callers can show the text without null
     * checks.
     */
    fun getSubtitle(info: FSCInfo?): String {
        if (info == null) return ""
        val details = info.details ?: return ""

        var subTitles: List<String> = emptyList()
        // CommonUtilsOld.isBengaliLanguage() selects the "bn" list; otherwise the "en" list is used.
        subTitles = if (CommonUtilsOld.isBengaliLanguage())
            details.bn
        else
            details.en

        return getSubtitle2(subTitles)
    }

    private fun getSubtitle2(subtitles: List<String>): String {
        if (subtitles.isEmpty()) {
            return ""
        }
        val totalDay: Int = MyUtils.getTotalDay()
        val index = getSubtitleIndex(subtitles.size, totalDay)
        // Out-of-range indexes fall back to the first subtitle, so an index of 0 and a bad index
        // read the same entry.
        return subtitles[if (index <= 0 || index >= subtitles.size) 0 else index]
    }

    // Picks a subtitle index that rotates with the day count
    fun getSubtitleIndex(size: Int, totalDay: Int): Int {
        // Example: size 3, totalDay 7 gives 7 % 3 = 1; totalDay 2 gives 2. A zero or negative size
        // or day count gives 0.
        val index: Int = if (size > 0 && totalDay > 0) {
            // For totalDay below size the modulo would give the same value, so this branch only
            // skips the division.
            if (totalDay < size) {
                totalDay
            } else {
                totalDay % size
            }
        } else {
            0
        }

        return index
    }

    fun getHeaderText(info: FSCInfo?): String {
        // Both checks are needed so that the smart cast below lets header be used as non-null.
        if (info == null || info.header == null) return ""

        val header = info.header
        if (CommonUtilsOld.isBengaliLanguage()) {
            return header.bn
        }
        return header.en

    }

    /**
     * Both dates are formatted and parsed with the same format, so the comparison works at that
     * format's precision.
     */
    fun isDatePassThreshold(): Boolean {
        val devDateFormat = DateTimeUtils.getDateFormat()
        val currDateText = DateTimeUtils.getCurrentDateText(devDateFormat)


        val preHelper = getPreferencesHelper()
        val prevDateText = preHelper.lastFscClosingDate

        // parse throws ParseException when the stored text does not match the format. With nothing
        // saved yet the preference gives "2018-11-11", which parses, so the threshold has passed.
        val prevDate = devDateFormat.parse(prevDateText)
        val currDate = devDateFormat.parse(currDateText)

        // The third argument, 1, is passed to DateTimeUtils.hasDaysPassed as the threshold for the two parsed
        // dates.
        return DateTimeUtils.hasDaysPassed(prevDate, currDate, 1)
    }

    /**
     * Order matters: the cheap country and premium checks run before the stored date is read and
     * parsed.
     */
    fun isFscApplicable(): Boolean {
        if (!CountryUtils.isBangladesh()) return false
        if (SubsUtils.isPremiumUser()) return false

        return isDatePassThreshold()
    }

    /**
     * Writes today's date in the same format that isDatePassThreshold parses, so the two must stay
     * in step.
     */
    fun saveLastShownDate() {
        val sdf = DateTimeUtils.getDateFormat()
        val date = DateTimeUtils.getCurrentDateText(sdf)
        val preHelper = getPreferencesHelper()

        preHelper.lastFscClosingDate = date
    }


}
