/*
 * Maps content models into ContentData for analytics events, and into the ContentItem and Content
 * models the rest of the app uses. The details response, contents item, content item and widget
 * item each have their own mapper, and each mapper fills a different set of fields. For example,
 * only the detailed and widget mappers set category and videoType. type starts as "content" and
 * becomes "channel" when the source reports a channel. subsType comes from SubsUtils, using the
 * premium flag and a pay-per-view or TVOD flag. On null input the ContentData and Content mappers
 * return a new empty object, and toContentItem returns null.
 */
package com.veltevia.ottandroidbuildvariant.analytics

import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.DetailWidgetItem
import com.veltevia.mirevio.view.model.isChannel
import com.veltevia.mirevio.view.model.videoType
import com.veltevia.mirevio.view.model.vodType
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.isChannel
import com.veltevia.mirevio.view.model2.ContentsItem
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content
import timber.log.Timber

object ContentMapper {
    @JvmStatic
    fun toAnalyticsData(data: ContentDetailsResponse?): ContentData {
        if (data == null) return ContentData()

        return ContentData().apply {
            id = data.systemId
            title = data.analytics?.title
            programTitle = data.analytics?.programName
            vodType = data.vodType()
            contentType = data.contentType
        }
    }

    @JvmStatic
    fun toDetailedAnalyticsData(data: ContentDetailsResponse?): ContentData {
        if (data == null) return ContentData()

        return ContentData().apply {
            id = data.systemId
            title = data.analytics?.title
            // Kotlin's lowercase() without a locale uses the invariant locale, so the value is
            // "content" whatever the device language is.
            type = "CONTENT".lowercase()
            if (data.isChannel()) type =
                "CHANNEL".lowercase()
            owner = data.analytics?.ownerName
            isPrime = data.isPremium
            subsType = getSubsType(data.isPremium, data.isTvod)
            programTitle = data.analytics?.programName
            videoType = data.videoType()
            vodType = data.vodType()
            contentType = data.contentType
            category = data.analytics?.categoryName
        }
    }

    @JvmStatic
    fun toContentsItemData(data: ContentsItem?): ContentData {
        if (data == null) return ContentData()

        return ContentData().apply {
            id = data.bongoId
            title = data.defaultTitle
            type = "CONTENT".lowercase()
            owner = data.contentOwner?.defaultName
            isPrime = data.isPremium
            subsType = getSubsType(data.isPremium, data.isTvod)
            programTitle = data.contentProgram?.defaultTitle
        }
    }

    @JvmStatic
    fun toContentItemData(data: ContentItem?): ContentData {
        if (data == null) return ContentData()

        return ContentData().apply {
            id = data.bongoId
            title = data.analytics?.title
            type = "CONTENT".lowercase()
            if (data.isChannel()) type =
                "CHANNEL".lowercase()
            owner = data.analytics?.ownerName
            isPrime = data.isPremium
            subsType = getSubsType(data.isPremium, data.isTvod)
            contentType = data.type
        }
    }

    @JvmStatic
    fun toWidgetData(data: DetailWidgetItem?): ContentData {
        if (data == null) return ContentData()

        return ContentData().apply {
            id = data.systemId
            title = data.analytics?.title
            type = "CONTENT".lowercase()
            if (data.isChannel) type =
                "CHANNEL".lowercase()
            owner = data.analytics?.ownerName
            isPrime = data.subscription
            subsType = getSubsType(data.subscription, data.payPerView)
            programTitle = data.analytics?.programName
            videoType = data.videoType()
            vodType = data.vodType()
            contentType = data.contentType
            category = data.analytics?.categoryName
        }
    }

    fun getSubsType(isPremium: Boolean, isTvod: Boolean): String {
        return SubsUtils.getSubscriptionTypeName(isPremium, isTvod)
    }

    @JvmStatic
    fun toContentItem(data: ContentsItem?): ContentItem? {
        if (data == null) return null

        return ContentItem().apply {
            id = data.contentUuid
            bongoId = data.bongoId
            isPremium = data.isPremium
            isTvod = data.isTvod
            type = data.type
        }
    }

    @JvmStatic
    fun toOldContent(data: ContentDetailsResponse?): Content {
        Timber.d("getOldContent() called with: data = $data")
        if (data == null) return Content()

        // with(data) lets the constructor arguments read the response's properties. Inside apply
        // the receiver is the new Content, so a bare name such as title means Content's field, and
        // the data. prefix is needed to read the response.
        return with(data) {


            Content(
                systemId, title, isPremium, isTvod
            ).apply {
                title = data.title
                defaultTitle = data.analytics?.title
                language = data.vod?.language
                duration = data.vod?.videoDuration?.toInt().toString()
                releaseDate = data.vod?.releaseDate
                // publicationDate gets the same releaseDate value.
                publicationDate = data.vod?.releaseDate
                language = data.vod?.language
                isPremium = data.isPremium.orFalse()
                synopsis = data.vod?.synopsis
                // bongoId takes the response's systemId, and id takes the response's id.
                bongoId = data.systemId
                id = data.id

                category = data.vod?.category
                genre = data.genre
                contentOwner = data.vod?.owner
                downloadOption = data.vod?.downloadOption
                // Null entries are removed from images before the thumbnail URL is chosen.
                imageUrl = ImageUtils.getThumbnailUrl(data.images?.filterNotNull(), false)
                contentType = data.contentType
                analytics = data.analytics
            }
        }
    }

}
