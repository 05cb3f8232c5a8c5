/*
 * Mutable description of one content item; every field except isPrime may be null. A hand-written
 * toString lists all fields, and the isTvod extension classifies the item by its subscription
 * type.
 */
package com.veltevia.ottandroidbuildvariant.analytics.model

class ContentData(
    var id: String? = null,
) {
    var uuid: String? = null
    var title: String? = null
    var type: String? = null
    var owner: String? = null
    var programTitle: String? = null
    var isPrime: Boolean = false
    var subsType: String? = null
    var videoType: String? = null
    var vodType: String? = null
    var contentType: String? = null
    var category: String? = null
    var thumbLandscape: String? = null

    /**
     * A plain class has no generated toString, so this lists every field for logging.
     */
    override fun toString(): String {
        return "ContentData(id=" + id + ", uuid=" + uuid + ", title=" + title + ", type=" + type + ", owner=" + owner +
                ", programTitle=" + programTitle + ", isPrime=" + isPrime + ", subsType=" + subsType +
                ", videoType=" + videoType + ", vodType=" + vodType + ", contentType=" + contentType +
                ", category=" + category + ", thumbLandscape=" + thumbLandscape + ")"
    }
}

fun ContentData?.isTvod(): Boolean {
    if (this == null) return false
    // Matches "TVOD" in any case, for example "Tvod". A null subsType gives false, because null
    // only equals null.
    return subsType.equals("TVOD".lowercase(), ignoreCase = true)
}
