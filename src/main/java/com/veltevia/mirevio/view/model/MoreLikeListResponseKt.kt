/*
 * Null-safe extensions sort a DetailWidgetItem by its contentType, compared ignoring case, and
 * turn that class into labels. A null item is never a channel or VOD and gets an empty label.
 * videoType and vodType build on the boolean checks, so changing a content-type string changes
 * both labels.
 */
package com.veltevia.mirevio.view.model

import com.veltevia.mirevio.view.model.pages.getTvodTag

fun DetailWidgetItem?.getTvodTag(): String? {
    // A null item passes null on to the imported getTvodTag.
    return this?.payPerViewInfo.getTvodTag()
}

val DetailWidgetItem?.isChannel: Boolean
    get() {
        if (this == null) return false
        if (contentType.equals("FEED", ignoreCase = true)) return true
        else return false
    }

val DetailWidgetItem?.isVod: Boolean
    get() {
        if (this == null) return false
        if (contentType.equals("VOD_SINGLE", ignoreCase = true)) return true
        if (contentType.equals("VOD_MULTIPART", ignoreCase = true)) return true
        // PROGRAM counts as VOD here but is neither single nor multipart, so vodType returns Not
        // Applicable for it.
        if (contentType.equals("PROGRAM", ignoreCase = true)) return true
        return false
    }

val DetailWidgetItem?.isVodSingle: Boolean
    get() {
        if (this == null) return false
        if (contentType.equals("VOD_SINGLE", ignoreCase = true)) return true
        return false
    }

val DetailWidgetItem?.isVodMultipart: Boolean
    get() {
        if (this == null) return false
        if (contentType.equals("VOD_MULTIPART", ignoreCase = true)) return true
        return false
    }

val DetailWidgetItem?.isTvodOnly: Boolean
    get() {
        if (this == null) return false
        // This is true only when payPerView is set and subscription is not, so an item offering
        // both is not TVOD-only.
        return payPerView && !subscription
    }

fun DetailWidgetItem?.videoType(): String {
    if (this == null) return ""
    if (isChannel) return "live"
    else if (isVod) return "vod"
    else return ""
}

fun DetailWidgetItem?.vodType(): String {
    if (this == null) return ""
    if (isChannel) return "Not Applicable"
    if (isVodSingle) return "single"
    if (isVodMultipart) return "multipart"
    return "Not Applicable"
}
