/*
 * Helpers that answer the questions views ask about raw page models: what kind of content an item
 * is, whether it is paid, which image, category or orientation applies, whether a widget is shown
 * or complete, and which highlighted search match to display. Price labels go through getPricing,
 * which picks local over standard pricing, then toSimpleTxt, which trims the number, and then
 * getTvodTag builds the tag text. Every receiver is nullable, and each helper returns a null,
 * false or fixed fallback instead of throwing.
 */
package com.veltevia.mirevio.view.model.pages

import android.net.Uri
import com.veltevia.mirevio.view.model.getFullName
import com.veltevia.mirevio.view.utils.orFalse
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.roundToInt

fun ContentItem?.getTvodTag(): String? {
    // Passes on the item's pay-per-view info, so a null item and missing info both fall back to
    // the "RENT " tag.
    return (this?.payPerViewInfo).getTvodTag()
}

/**
 * True when the item is TVOD or premium; a null item counts as free.
 */
fun ContentItem?.isPaid(): Boolean {
    if (this == null) return false
    if (this.isTvod) {
        return true
    }
    if (this.isPremium) {
        return true
    }
    return false
}

fun PayPerViewInfo?.getTvodTag(): String? {
    if (this == null) {
        return "RENT "
    }
    val localPricing = this.getPricing()
    val price = localPricing?.price
    val currency = localPricing?.currency
    var simpleNumber: String? = null

    simpleNumber = if (price != null) {
        price.toSimpleTxt()
    } else {
        null
    }
    var result = ""

    if ("bioscope".equals("bioscope", ignoreCase = true)) {
        result =
            if (bundleTag == true) " \u09f3 " else " Watch \u09f3$simpleNumber"

        if (result.contains("null")) {
            return " \u09f3 "
        }

    } else {
        result =
            "RENT $currency $simpleNumber ".replace("BDT ", "\u09f3")
        if (result.contains("null")) {
            return "RENT "
        }
    }
    return result
}

fun isPaid(deepLink: String): Boolean {
    // Android returns false only for "false" or "0"; an absent parameter defaults to true, so a
    // link without it counts as paid.
    val isPaid: Boolean = Uri.parse(deepLink).getBooleanQueryParameter("isPaid", true)
    return isPaid
}

fun ContentItem?.getCategory(): String? {
    if (this == null) return null

    // Channels (type FEED) keep their category on the feed, and every other item keeps it on the
    // vod.
    return if (this.isChannel()) {
        this.feed?.category?.name
    } else {
        this.vod?.category?.name
    }
}

fun ContentItem?.getImageLandscape(): String? {
    if (this == null) {
        return null
    }

    return this.images.getImageUrl("THUMB_LANDSCAPE")
}

fun ContentItem?.getImageTV(): String? {
    if (this == null) {
        return null
    }

    return this.images.getImageUrl("HERO_TV")
}


/**
 * Returns the location of the first image whose code equals type exactly and case-sensitively. For
 * example, codes [HERO_TV, THUMB_LANDSCAPE] with THUMB_LANDSCAPE give the second image's location,
 * and no match gives null.
 */
public fun List<ImageItem>?.getImageUrl(type: String?): String? {
    if (this.isNullOrEmpty()) {
        return null
    }

    if (type == null) {
        return null
    }

    val imageLandscapeList: ArrayList<ImageItem> = ArrayList<ImageItem>()
    for (item in this) {
        val complete = item.code
        if (complete.equals(type)) {
            imageLandscapeList.add(item)
        }
    }

    if (imageLandscapeList.isNullOrEmpty()) {
        return null
    }

    return imageLandscapeList[0].location
}

fun Widget?.getOrientation(): String? {
    if (this == null) {
        return null
    }

    // A non-empty orientation sent in the response wins over the one derived from widgetType.
    if (this.orientationType?.isNotEmpty().orFalse()) {
        return this.orientationType
    }

    if (this.widgetType.equals("RAIL_SELECTOR_PORTRAIT", ignoreCase = true)) {
        return "PORTRAIT"
    }
    else if (this.widgetType.equals("RAIL_SELECTOR_LANDSCAPE", ignoreCase = true)) {
        return "LANDSCAPE"
    }
    else if (this.widgetType.equals("GRID_WIDGET", ignoreCase = true)) {
        return "SQUARE"
    }

    return null
}

fun ContentItem?.isChannel(): Boolean {
    if (this == null) {
        return false
    }
    if (this.type.equals("FEED", ignoreCase = true)) {
        return true
    }
    return false
}

fun ContentItem?.isShorts(): Boolean {
    if (this == null) {
        return false
    }
    if (this.type.equals("VOD_SHORTS", ignoreCase = true)) {
        return true
    }
    return false
}

fun ContentItem?.isVod(): Boolean {
    if (this == null) {
        return false
    }
    if (this.type.equals("VOD_SINGLE", ignoreCase = true)) {
        return true
    }
    if (this.type.equals("VOD_MULTIPART", ignoreCase = true)) {
        return true
    }
    if (this.type.equals("PROGRAM", ignoreCase = true)) {
        return true
    }
    return false
}

fun PayPerViewInfo?.getPricing(): Pricing? {
    if (this == null) {
        return null
    }

    // Starts from the standard price and currency; a local pricing replaces both fields together,
    // even where its own fields are null.
    val pricing = Pricing(standardPrice, currency)
    if (this.localPrice != null) {
        pricing.currency = localPrice?.currency
        pricing.price = localPrice?.price
    }

    return pricing
}


fun Widget?.isComplete(): Boolean {
    if (this == null) {
        return false
    }

    // A null source or apiType compares unequal, so the widget is treated as incomplete.
    return this.source?.apiType.equals("COMPLETE", ignoreCase = true)
}

fun Widget?.isShowable(): Boolean {
    if (this == null) {
        return false
    }

    if (this.widgetType.equals("BANNER_SELECTOR", ignoreCase = true)) {
        return true
    }
    if (this.widgetType.equals("RAIL_SELECTOR_PORTRAIT", ignoreCase = true)) {
        return true
    }
    if (this.widgetType.equals("RAIL_SELECTOR_LANDSCAPE", ignoreCase = true)) {
        return true
    }

    return false
}

fun ContentItem?.isSeeAllCard(): Boolean {
    if (this == null) {
        return false
    }

    // A see-all card is marked by an id of "-1" rather than by a separate type.
    return this.bongoId.equals("-1", ignoreCase = true)
}

fun ContentItem?.isItemContainsSearchKey(): Boolean {
    if (this == null) {
        return false
    }

    return this.title?.contains("<em>").orFalse()
}

fun ContentItem?.isTitleContainsSearchKey(): Boolean {
    if (this == null) {
        return false
    }

    return this.title?.contains("<em>").orFalse()
}

fun isInteger(value: Double): Boolean {
    // Compares ceil and floor after converting both to Int, so a whole-valued double such as 50.0
    // qualifies.
    return ceil(value).toInt() == floor(value).toInt();
}

fun Double?.toSimpleTxt(): String {
    if (this == null) {
        return "0"
    }

    // Whole numbers drop the decimal, so 50.0 gives "50". Others round to two places: 49.999
    // becomes 4999.9, rounds to 5000, and gives "50.0".
    return if (isInteger(this)) {
        this.roundToInt().toString()
    } else {
        (this.times(100.0).roundToInt() / 100.0).toString()
    }
}

/*
* This function will NOT cover
* Search key from titles
* Search key from cast and crew
* Search key from collections etc*/
fun ContentItem?.getSearchKeyFromGenres(): String? {
    if (this == null) {
        return null
    }

    if (this.genres.isNullOrEmpty()) {
        return null
    }

    // Returns the first genre name that holds an <em> marker, unchanged and with its tags.
    for (item in this.genres!!) {
        if (item.name?.contains("<em>").orFalse()) {
            return item.name
        }
    }

    return null
}

fun ContentItem?.getSearchKeyFromArtists(): String? {
    if (this == null) {
        return null
    }
    if (this.castAndCrew.isNullOrEmpty()) {
        return null
    }

    for (item in this.castAndCrew!!) {
        // Runs the same scan over cast and crew, matching on the name that getFullName builds from
        // each artist.
        val name: String? = getFullName(item.artist)
        if (name?.contains("<em>").orFalse()) {
            return name
        }
    }

    return null
}
