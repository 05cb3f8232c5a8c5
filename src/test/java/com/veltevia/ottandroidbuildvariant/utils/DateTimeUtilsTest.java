/*
 * Checks DateTimeUtils' formatting, countdown and elapsed-time helpers with fixed inputs or inputs
 * relative to now: dates as text, timestamps in milliseconds and day gaps in seconds.
 */
package com.veltevia.ottandroidbuildvariant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateTimeUtilsTest {

    @Test
    public void formatDateShowsStoredDateAndEmptyForUnreadableText() {
        assertEquals("05 March, 2024", DateTimeUtils.formatDate("2024-03-05"));
        // Text in any other layout gives an empty string, and so does null.
        assertEquals("", DateTimeUtils.formatDate("05/03/2024"));
        assertEquals("", DateTimeUtils.formatDate((String) null));
    }

    @Test
    public void countdownAndRemainingDaysUntilAContentDate() {
        // Now plus 2 days, 4 hours, 5 minutes and 30 seconds, that is (52 × 60 + 5) = 3125 minutes
        // plus 30 s. The extra 30 s keeps the minute at 05 after the format drops the milliseconds
        // and the test spends its own time running.
        long target = System.currentTimeMillis() + ((2 * 24 + 4) * 60 + 5) * 60_000L + 30_000L;
        // Written with no zone, in the JVM's default time zone.
        String date = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US).format(new Date(target));
        assertEquals("2d 04h 05m", DateTimeUtils.getCountdownText(date));
        assertEquals(2, DateTimeUtils.getRemainingDays(date));
        // A past date gives an empty countdown, and unreadable text gives -1 days.
        assertEquals("", DateTimeUtils.getCountdownText("2000-01-01T00:00:00"));
        assertEquals(-1, DateTimeUtils.getRemainingDays("not a date"));
    }

    @Test
    public void elapsedTimeRulesCountWholeUnits() {
        long hour = 3_600_000L;
        // Exactly 2 hours is not older than 2 hours; one millisecond more is.
        assertFalse(DateTimeUtils.isOlderThan(0, 2 * hour, 2));
        assertTrue(DateTimeUtils.isOlderThan(0, 2 * hour + 1, 2));
        // One millisecond short of 3 days does not count as 3 days passed, and a null start always
        // counts as passed.
        assertFalse(DateTimeUtils.hasDaysPassed(new Date(0), new Date(3 * 24 * hour - 1), 3));
        assertTrue(DateTimeUtils.hasDaysPassed(null, new Date(), 3));
        // 172,799 seconds is one second short of two days, so it counts as one whole day.
        assertEquals(1, DateTimeUtils.getDaysBetween(2 * 86_400L - 1, 0));
    }
}
