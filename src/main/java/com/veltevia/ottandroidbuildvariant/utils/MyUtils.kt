/*
 * Holds small app-wide values. The first-start time lives in its own private preferences file,
 * written once by initialize and read by getTotalDay. Language and campaign source come from
 * BaseSingleton's preferences helper, and the remaining helpers derive their value from the
 * argument or the clock.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.content.Context
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import java.util.concurrent.TimeUnit

/**
 * Small app-wide values: the day count since the first start (it rotates the FSC subtitles), the
 * Accept-Language header value, the analytics page name of a category and the stored campaign
 * source.
 */
object MyUtils {

    private const val PREFS = "my_utils"
    private const val KEY_FIRST_START = "first_start_millis"

    /**
     * Opened through the application instance on every call, so callers need no context of their
     * own.
     */
    private fun prefs() =
        MainApplication.getInstance().getSharedPreferences(PREFS, Context.MODE_PRIVATE)

    /** Records the time of the first start; later calls keep it. */
    @JvmStatic
    fun initialize() {
        val prefs = prefs()
        // The contains check keeps the first value when initialize runs on every app start.
        if (!prefs.contains(KEY_FIRST_START)) {
            prefs.edit().putLong(KEY_FIRST_START, System.currentTimeMillis()).apply()
        }
    }

    /** Whole days since the first start; 0 on that day or before [initialize] ran. */
    @JvmStatic
    fun getTotalDay(): Int {
        val first = prefs().getLong(KEY_FIRST_START, 0L)
        // A missing or non-positive time is read as unset.
        if (first <= 0L) return 0
        // Truncated to whole days: 47 hours after the first start gives 1.
        return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - first).toInt()
    }

    /** The selected app language, "en" when none is stored. */
    @JvmStatic
    fun getAcceptLanguage(): String {
        // A missing preferences helper and an empty language both fall back to "en".
        val language = BaseSingleton.getPreferencesHelper()?.selectedLanguage
        return if (language.isNullOrEmpty()) "en" else language
    }

    /** The page a category is reported as; no category is the home page. */
    @JvmStatic
    fun getPageName(categoryId: String?): String =
        if (categoryId.isNullOrEmpty()) "home" else categoryId

    /** The stored campaign (UTM) source, null when none is stored. */
    @JvmStatic
    fun getSource(): String? = BaseSingleton.getPreferencesHelper()?.campaignSource

    /** A value that differs on each call, so repeated test events can be told apart. */
    @JvmStatic
    fun getTestEventValue(): String = System.currentTimeMillis().toString()
}
