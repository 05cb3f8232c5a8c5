/*
 * Builds, parses and compares dates in two fixed patterns: a day-level one for stored dates and a
 * second-level one for content dates. The remaining-time helpers form a chain. toMillis reads a
 * content date, and getMillisUntil subtracts the current time and turns an unreadable date into
 * -1. getRemainingDays and getCountdownText then treat any negative value as passed. The remaining
 * helpers compare two instants given in seconds, milliseconds or as Date values.
 */
package com.veltevia.ottandroidbuildvariant.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Date helpers for the analytics, campaign, reminder, download-expiry and promo code. Stored dates
 * (last event, FSC closing, deeplink start) are written and read back with [getDateFormat].
 */
object DateTimeUtils {

    /**
     * Formats are built with Locale.US so digits and month names do not follow the device
     * language; they use the device time zone.
     */
    private const val STORED_DATE_PATTERN = "yyyy-MM-dd"
    private const val CONTENT_DATE_PATTERN = "yyyy-MM-dd'T'HH:mm:ss"

    /** The format that stored day-level dates are written and parsed with. */
    @JvmStatic
    fun getDateFormat(): SimpleDateFormat = SimpleDateFormat(STORED_DATE_PATTERN, Locale.US)

    @JvmStatic
    fun getCurrentDate(): Date = Date()

    @JvmStatic
    fun getCurrentTimeInMillis(): Long = System.currentTimeMillis()

    /**
     * Uses whatever format the caller passes, not the stored one.
     */
    @JvmStatic
    fun getCurrentDateText(sdf: SimpleDateFormat): String = sdf.format(getCurrentDate())

    /** Writes a date in the stored format, so it can be read back with [getDateFormat]. */
    @JvmStatic
    fun formatDate(date: Date): String = getDateFormat().format(date)

    /** "2024-03-05" becomes "05 March, 2024"; null, blank or unparsable text gives "". */
    @JvmStatic
    fun formatDate(date: String?): String {
        // A fresh formatter is made on each call, so no instance is shared between callers.
        val parsed = parseDate(date, SimpleDateFormat(STORED_DATE_PATTERN, Locale.US)) ?: return ""
        return SimpleDateFormat("dd MMMM, yyyy", Locale.US).format(parsed)
    }

    /** Null for null, blank or unparsable text. */
    @JvmStatic
    fun parseDate(date: String?, sdf: SimpleDateFormat): Date? {
        if (date.isNullOrBlank()) return null
        return try {
            // parse reads from the start of the text and may ignore what follows, so
            // "2024-03-05T18:30:00" also parses with the stored pattern.
            sdf.parse(date)
        } catch (e: Exception) {
            null
        }
    }

    /** Milliseconds of a content date ("2024-03-05T18:30:00"); 0 when it can't be read. */
    @JvmStatic
    fun toMillis(date: String?): Long =
        parseDate(date, SimpleDateFormat(CONTENT_DATE_PATTERN, Locale.US))?.time ?: 0L

    /** Milliseconds from now until a content date; negative once it has passed or can't be read. */
    @JvmStatic
    fun getMillisUntil(date: String?): Long {
        val millis = toMillis(date)
        // toMillis uses 0 for unreadable text; it becomes -1 here so callers see the date as
        // passed.
        if (millis == 0L) return -1L
        return millis - getCurrentTimeInMillis()
    }

    /** Whole days until a content date (0 on its last day); negative once it has passed. */
    @JvmStatic
    fun getRemainingDays(date: String?): Int {
        val left = getMillisUntil(date)
        if (left < 0) return -1
        // toDays truncates: 1 day 23 hours left gives 1, and under 24 hours gives 0.
        return TimeUnit.MILLISECONDS.toDays(left).toInt()
    }

    /** "2d 04h 05m" until a content date; "" once it has passed. */
    @JvmStatic
    fun getCountdownText(date: String?): String {
        val left = getMillisUntil(date)
        if (left < 0) return ""
        // Example: 187,530,000 ms (2 d 4 h 5 min 30 s) gives toDays 2, toHours 52 % 24 = 4 and
        // toMinutes 3125 % 60 = 5, so the text is "2d 04h 05m". Seconds are dropped and days are
        // not capped.
        val days = TimeUnit.MILLISECONDS.toDays(left)
        val hours = TimeUnit.MILLISECONDS.toHours(left) % 24
        val minutes = TimeUnit.MILLISECONDS.toMinutes(left) % 60
        return String.format(Locale.US, "%dd %02dh %02dm", days, hours, minutes)
    }

    /** Whole days from the second to the first time, both in seconds since the epoch. */
    @JvmStatic
    fun getDaysBetween(laterSeconds: Long, earlierSeconds: Long): Int =
        TimeUnit.SECONDS.toDays(laterSeconds - earlierSeconds).toInt()

    /** True when at least [days] whole days lie between the two dates. */
    @JvmStatic
    fun hasDaysPassed(prevDate: Date?, currDate: Date?, days: Int): Boolean {
        // A missing date counts as the period having passed.
        if (prevDate == null || currDate == null) return true
        // Whole days truncate: two dates 6 days 23 hours apart with days = 7 give false.
        return TimeUnit.MILLISECONDS.toDays(currDate.time - prevDate.time) >= days
    }

    /** True when more than [hours] hours lie between the two times in milliseconds. */
    @JvmStatic
    fun isOlderThan(prevMillis: Long, currMillis: Long, hours: Int): Boolean =
        currMillis - prevMillis > TimeUnit.HOURS.toMillis(hours.toLong())
}
