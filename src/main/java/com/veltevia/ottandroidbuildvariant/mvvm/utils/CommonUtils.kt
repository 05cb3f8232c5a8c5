/*
 * Stateless helpers for content detail screens. They drop ad tabs, turn durations and millisecond
 * values into display text, pick a stream URL or list the available formats from download URLs,
 * join labels with string-resource separators, and classify content by its type string.
 * getAvailableFormats and getPlaybackUrl share one preference order, hls then mpd then mp4, so a
 * change to that order belongs in both. No function keeps state between calls; the ones given a
 * Context or TextView only read resources or set drawables.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.utils

import android.content.Context
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ActiveEncode
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.DetailWidgetItem
import com.veltevia.mirevio.view.model.DetailsTabItems
import com.veltevia.mirevio.view.model.DownloadOption
import com.veltevia.mirevio.view.model.DownloadUrls
import com.veltevia.mirevio.view.model.GenreItem
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.utils.WidgetType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object CommonUtils {
    /**
     * Filters out tab items of type AD.
     */
    fun filterOutAdTabs(tabItems: List<DetailsTabItems?>): List<DetailsTabItems?> {
        // The match on "AD" is exact and case-sensitive; null entries are kept because their
        // sourceType reads as null.
        return tabItems.filter { it?.sourceType != "AD" }.toMutableList()
    }

    /**
     * Formats a duration string to a human readable format.
     */
    fun formatDurationText(durationInString: String): String {
        // Expects "H:M:S" with two colons. For example, "01:05:00" gives hour "01", minute "05"
        // (the text between the last two colons), second "00", and output "1h 5m " with a trailing
        // space. Zero parts are left out, so "00:00:00" yields an empty string, and a non-numeric
        // part throws NumberFormatException.
        val hourString = durationInString.substringBefore(":")
        val minuteString = durationInString.substringBeforeLast(":").substringAfterLast(":")
        val secondString = durationInString.substringAfterLast(":").substringAfterLast(":")
        var formatedDuration = ""
        if (hourString.toInt() > 0) formatedDuration += "${hourString.toInt()}h "
        if (minuteString.toInt() > 0) formatedDuration += "${minuteString.toInt()}m "
        if (secondString.toInt() > 0) formatedDuration += "${secondString.toInt()}s"
        return formatedDuration
    }

    fun getUrlForQuality(quality: String, option: DownloadOption?): String? {
        // The gate is a substring test on the urls' string form; if option or urls is null that
        // form is "null", so the result is null. A quality other than hls, mp4 or mpd also returns
        // null.
        if (option?.urls.toString().contains(quality)) {
            return when (quality) {
                "hls" -> option?.urls?.hls
                "mp4" -> option?.urls?.mp4
                "mpd" -> option?.urls?.mpd
                else -> null
            }
        }
        return null
    }

    fun joinGenreNames(list: List<GenreItem>?, context: Context): String {
        return buildString {
            // Separator placement uses the index in the full list, so no comma follows the final
            // entry; null or empty names are skipped.
            list?.forEachIndexed { index, item ->
                if (!item.name.isNullOrEmpty()) {
                    append(item.name)

                    if (index != list.size - 1) {
                        append(context.getString(R.string.str_comma))
                        append(" ")
                    }
                }
            }
        }
    }

    fun getAvailableFormats(option: DownloadOption?): List<Pair<String, Boolean>> {
        val formats = mutableListOf<Pair<String, Boolean>>()

        option?.urls?.let { urls ->
            val isDrm = "drm".equals(option.protectionScheme, ignoreCase = true)

            val hls = if (isDrm) null else urls.hls
            val mpd = urls.mpd
            val mp4 = urls.mp4

            // Only the first present format in the order hls, mpd, mp4 is flagged true. For
            // example, non-DRM with all three gives hls true, mpd false, mp4 false, while DRM with
            // mpd and mp4 gives mpd true, mp4 false. Present means non-null, so an empty string
            // still counts; null urls give an empty list.
            var preferredAdded = false

            hls?.let {
                if (!preferredAdded) {
                    formats.add("hls" to true)
                    preferredAdded = true
                } else {
                    formats.add("hls" to false)
                }
            }

            mpd?.let {
                if (!preferredAdded) {
                    formats.add("mpd" to true)
                    preferredAdded = true
                } else {
                    formats.add("mpd" to false)
                }
            }

            mp4?.let {
                if (!preferredAdded) {
                    formats.add("mp4" to true)
                } else {
                    formats.add("mp4" to false)
                }
            }
        }

        return formats
    }

    fun formatMillisAsTime(millis: Double): String {
        // HH is the hour of day, so values wrap at 24 hours: 3723000.0 gives "01:02:03", while
        // 90000000.0 (25 h) gives "01:00:00". Fractional milliseconds are truncated by toLong.
        val sdf = SimpleDateFormat("HH:mm:ss", Locale.US)
        // UTC makes an offset of zero format as 00:00:00 whatever the device time zone is.
        sdf.timeZone = TimeZone.getTimeZone("UTC") // Important for consistent results
        return sdf.format(Date(millis.toLong()))
    }

    fun getPlaybackUrl(
        contentSources: ActiveEncode,
        urls: DownloadUrls?
    ): String {
        // This is the default when no download URL applies: the stream's hls url, or an empty
        // string when any link in that chain is null.
        var contentUrlFallback: String = contentSources.urls?.hls?.url ?: ""
        urls?.let {
            // The first non-empty of hls, mpd and mp4 replaces the default; when all are null or
            // empty, return@let leaves the default unchanged.
            val offlinePlaybackVodUrl = when {
                !urls.hls.isNullOrEmpty() -> urls.hls
                !urls.mpd.isNullOrEmpty() -> urls.mpd
                !urls.mp4.isNullOrEmpty() -> urls.mp4
                else -> return@let
            }
            contentUrlFallback = offlinePlaybackVodUrl.toString()
        }
        return contentUrlFallback
    }

    fun joinBulletStrings(stringList: List<String?>, context: Context): String {
        return buildString {
            stringList.forEachIndexed { index, s ->
                if (!s.isNullOrEmpty()) {
                    append(s)
                    // The separator is two spaces, the bullet resource, then two spaces, placed by
                    // index in the full list as in joinGenreNames.
                    if (index != stringList.size - 1) {
                        append("  ")
                        append(context.getString(R.string.str_bullet_dot))
                        append("  ")
                    }
                }
            }
        }
    }

    fun isTeaser(videoDetailsResponse: ContentDetailsResponse): Boolean {
        // The match is case-insensitive; a null contentType compares null to true and yields
        // false.
        return videoDetailsResponse.contentType?.equals("teaser", ignoreCase = true) == true
    }

    fun isVodMultipart(response: ContentDetailsResponse?): Boolean {
        // The match is case-sensitive, unlike isTeaser; Kotlin's nullable equals makes a null
        // response or contentType return false.
        return response?.contentType.equals("VOD_MULTIPART")
    }

    fun isMultipartWidget(videoDetailsRes: DetailWidgetItem): Boolean {
        return videoDetailsRes.contentType.equals("VOD_MULTIPART")
    }

    fun setDrawableTop(textView: TextView, drawableRes: Int) {
        val drawable = ContextCompat.getDrawable(textView.context, drawableRes)
        // This also clears any left, right and bottom drawables, since all four slots are set; the
        // drawable is shown at its intrinsic size.
        textView.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null)
    }

    fun getSpanCount(detailsTabItem: DetailsTabItems): Int {
        // Grid widgets get three columns, every other widget type two.
        return if (detailsTabItem.widgetType == WidgetType.GRID.value) 3 else 2
    }
}
