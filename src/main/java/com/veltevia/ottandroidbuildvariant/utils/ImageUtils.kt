/*
 * Chooses image URLs and placeholder drawables for content, artists and content sources.
 * Orientation and widget strings map to an ImageType, and that type's enum name is matched against
 * each ImageItem's code to pick a location. Content lookups then pass the result through
 * appendImageWidthParam, while artist lookups return the location as found. getPlaceholderResId
 * repeats the orientation mapping so the placeholder matches the chosen image shape.
 */
package com.veltevia.ottandroidbuildvariant.utils

import android.text.TextUtils
import android.util.Log
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ImageItem
import com.veltevia.mirevio.view.model.pages.ImageType
import com.veltevia.mirevio.view.model.pages.OrientationType
import com.veltevia.mirevio.view.model.pages.WidgetType
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.ContentsItem

object ImageUtils {

    /**
     * Returns the landscape URL unless isPortrait is set, with no fallback to the other
     * orientation when the chosen one is null.
     */
    fun getContentItemImageUrlOld(
        contentsItem: ContentsItem?,
        isPortrait: Boolean
    ): String? {
        if (contentsItem == null) return null
        var contentImageUrl = contentsItem.image?.landscape
        if (isPortrait)
            contentImageUrl = contentsItem.image?.portrait
        Log.d("TAG", "getContentImageUrlOld: $contentImageUrl")
        return contentImageUrl
    }

    @JvmStatic
    fun getContentImageUrlByOrientation(
        contentImages: List<ImageItem>?,
        orientationType: String?,
        widgetType: String?
    ): String? {
        val imageType: ImageType = getImageTypeForOrientation(orientationType,widgetType)
        return getContentImageUrlByType(contentImages, imageType)
    }

    @JvmStatic
    fun getContentImageUrlByType(
        contentImages: List<ImageItem?>?,
        imageType: ImageType
    ): String? {
        Log.d("getContentImageUrlByType", "getContentImageUrlByType() called with: images = ${contentImages?.size}, imageType = $imageType")
        var url: String? = null
        if (contentImages != null) {
            // The first item whose code equals the type's enum name wins; null items in the list
            // are skipped by the safe call.
            val img = contentImages.firstOrNull { it?.code == imageType.name }
            url = img?.location
        }

        // This runs even when no image matched, so the url passed in may be null.
        url = appendImageWidthParam(url, imageType.name)

        Log.d("getContentImageUrlByType", "getContentImageUrlByType: url: $url")

        return url
    }

    @JvmStatic
    fun getArtistAvatarUrl(contentImages: List<ImageItem>?): String? {
        return getArtistImageUrlByType(contentImages, ImageType.ARTIST_AVATAR)
    }


    @JvmStatic
    fun getArtistImageUrlByType(
        artistImages: List<ImageItem>?,
        imageType: ImageType
    ): String? {
        Log.d("getArtistImageUrlByType", "getArtistImageUrlByType() called with: images = $artistImages, imageType = $imageType")

        var url: String? = null
        if (artistImages != null) {
            // No width parameter is appended here, unlike in getContentImageUrlByType.
            val img = artistImages.find { it.code == imageType.name }
            url = img?.location
        }
        Log.d("getArtistImageUrlByType", "getArtistImageUrlByType: url: $url")
        return url
    }

    @JvmStatic
    fun getThumbnailUrl(images: List<ImageItem?>?, isPortrait: Boolean): String? {
        return getContentImageUrlByType(images, if (isPortrait) ImageType.THUMB_PORTRAIT else ImageType.THUMB_LANDSCAPE)
    }

    /**
     * Orientation is compared case-insensitively by upper-casing it, so "portrait" gives
     * THUMB_PORTRAIT. A null or empty orientation gives THUMB_SQUARE only for GRID_WIDGET and
     * THUMB_LANDSCAPE otherwise. An unrecognised orientation such as "wide" also gives
     * THUMB_LANDSCAPE.
     */
    fun getImageTypeForOrientation(orientationType: String?, widgetType: String?): ImageType {
        if (orientationType.isNullOrEmpty()) {
            if (TextUtils.equals(widgetType, WidgetType.GRID_WIDGET.name))
                return ImageType.THUMB_SQUARE
            return ImageType.THUMB_LANDSCAPE
        }
        val orientationTypeUpper = orientationType.uppercase()
        if (orientationTypeUpper == OrientationType.PORTRAIT.name) {
            return ImageType.THUMB_PORTRAIT
        } else if (orientationTypeUpper == OrientationType.LANDSCAPE.name) {
            return ImageType.THUMB_LANDSCAPE
        } else if (orientationTypeUpper == OrientationType.SQUARE.name) {
            return ImageType.THUMB_SQUARE
        }
        return ImageType.THUMB_LANDSCAPE
    }

    /**
     * Mirrors getImageTypeForOrientation branch for branch, so any change to one mapping must also
     * be made in the other to keep placeholder and image shape in step.
     */
    fun getPlaceholderResId(orientationType: String?, widgetType: String?): Int {
        if (orientationType.isNullOrEmpty()) {
            if (TextUtils.equals(widgetType, WidgetType.GRID_WIDGET.name))
                return R.drawable.ph_content_square
            return R.drawable.ph_content_landscape
        }
        val orientationTypeUpper = orientationType.uppercase()
        if (orientationTypeUpper == OrientationType.PORTRAIT.name) {
            return R.drawable.ph_content_portrait
        } else if (orientationTypeUpper == OrientationType.LANDSCAPE.name) {
            return R.drawable.ph_content_landscape
        } else if (orientationTypeUpper == OrientationType.SQUARE.name) {
            return R.drawable.ph_content_square
        }
        return R.drawable.ph_content_landscape
    }


    fun getContentSrcAvatarUrl(contentSrc: ContentSrc?): String? {
        if (contentSrc == null) return null
        val contentImageUrl = contentSrc.image?.avatar
        Log.d("TAG", "getContentSrcAvatar: $contentImageUrl")
        return contentImageUrl
    }
}
