/*
 * Derives pricing and type categories from a possibly null ContentDetailsResponse. Pricing checks
 * combine isTvod and isPremium, and type checks compare contentType case-insensitively against
 * fixed strings. videoType and vodType build labels on top of the type checks. A null receiver
 * yields false or an empty label, and JvmName keeps the Java class name from doubling the file's
 * Kt suffix.
 */
@file:JvmName("ContentDetailsResponseKt")

package com.veltevia.mirevio.view.model

// Fetches full name from artist data
fun getFullName(artist: Artist?): String? = artist?.let {
    // A missing firstName or lastName is left out, with its space; an empty one leaves a stray
    // space.
    listOfNotNull(it.firstName, it.lastName).joinToString(" ")
}


fun ContentDetailsResponse?.isBothTvodSvod() : Boolean {
    return this?.isTvod == true && this.isPremium == true
}
fun ContentDetailsResponse?.isChannel() : Boolean {
    return this?.contentType?.equals("FEED", ignoreCase = true) == true
}
/**
 * Only a non-null response with both flags false is free, so isFree and isPaid are opposites for
 * non-null input but both false for null.
 */
fun ContentDetailsResponse?.isFree() : Boolean {
    return  when {
        this == null -> false
        this.isTvod == false && this.isPremium == false -> true
        else -> false
    }
}
/**
 * Either flag suffices. With isTvod=true and isPremium=true, this and isBothTvodSvod return true,
 * while isTvodOnly and isSvodOnly return false.
 */
fun ContentDetailsResponse?.isPaid() : Boolean {
    return  when {
        this == null -> false
        this.isTvod == true -> true
        this.isPremium == true -> true
        else -> false
    }
}
fun ContentDetailsResponse?.isSvodOnly() : Boolean {
    return this?.isPremium == true && this.isTvod == false
}
fun ContentDetailsResponse?.isTvodOnly() : Boolean {
    return this?.isTvod == true && this.isPremium == false
}
/**
 * VOD_SHORTS is not in this list, so shorts do not count as VOD here, while PROGRAM does.
 */
fun ContentDetailsResponse?.isVod() : Boolean {
    return  when {
        this == null -> false
        this.contentType?.equals("VOD_SINGLE", ignoreCase = true) == true -> true
        this.contentType?.equals("VOD_MULTIPART", ignoreCase = true) == true -> true
        this.contentType?.equals("PROGRAM", ignoreCase = true) == true -> true
        else -> false
    }
}
fun ContentDetailsResponse?.isVodMultipart() : Boolean {
    return this?.contentType?.equals("VOD_MULTIPART", ignoreCase = true) == true
}
fun ContentDetailsResponse?.isVodShorts() : Boolean {
    return this?.contentType?.equals("VOD_SHORTS", ignoreCase = true) == true
}
fun ContentDetailsResponse?.isVodSingle() : Boolean {
    return this?.contentType?.equals("VOD_SINGLE", ignoreCase = true) == true
}


/**
 * Example: contentType "vod_shorts" passes neither check and yields "".
 */
fun ContentDetailsResponse?.videoType() : String {
    return  when {
        this == null -> ""
        this.isChannel() -> "live"
        this.isVod() -> "vod"
        else -> ""
    }
}
/**
 * PROGRAM falls to the last branch and gets "Not Applicable", as a channel does.
 */
fun ContentDetailsResponse?.vodType(): String {
    return  when {
        this == null -> ""
        this.isChannel() -> "Not Applicable"
        this.isVodSingle() -> "single"
        this.isVodMultipart() -> "multipart"
        this.isVodShorts() -> "short"
        else -> "Not Applicable"
    }
}
