/*
 * Builds BPlayerMediaAnalyticsOptions for the player's analytics from stored subscription and
 * campaign data plus a content model. Every content builder starts from buildCommonOptions and
 * overlays fields from its model only when that model is non-null. It then calls
 * applyCodecDefaults, which must run after playbackType is set because the DRM and codec choices
 * depend on it. Strings passed through valueOrNotApplicable or valueOrUnknown are never null or
 * empty afterwards. The only state is the public placeholder and playback-type strings, which
 * every build reads.
 */
package com.veltevia.ottandroidbuildvariant.analytics.youbora

import android.os.Bundle
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.isVodMultipart
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsMapper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.Trailer
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils
import com.veltevia.ottandroidbuildvariant.utils.MyUtils
import com.veltevia.ottandroidbuildvariant.utils.logV
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.veltevia.ottandroidbuildvariant.videodetails.model.Content
import com.mirevio.bongoplayerlib.media_analytics.BPlayerMediaAnalyticsOptions

import java.text.ParseException

object YouboraMapper {

    @JvmField
    var notApplicableValue = "Not Applicable"
    @JvmField
    var unknownValue = "Unknown"

    /**
     * Builders assign these to playbackType, and applyCodecDefaults compares playbackType by value
     * against livePlaybackType and catchupPlaybackType, so these strings decide the DRM and
     * codec_settings values.
     */
    @JvmField
    var vodPlaybackType = "VOD"
    @JvmField
    var livePlaybackType = "Live"
    @JvmField
    var catchupPlaybackType = "Catchup"
    @JvmField
    var offlinePlaybackType = "Offline"

    /**
     * Returns a new options object on each call, so builders can mutate it freely; campaign
     * tracking runs at the end whether or not analytics is enabled.
     */
    @JvmStatic
    fun buildCommonOptions(): BPlayerMediaAnalyticsOptions {
        val options = BPlayerMediaAnalyticsOptions()
        options.userType = "Anonymous"

        // isAnalyticsEnabled is a network check; with no network, gracenoteId, subPackage and
        // customDimension1 stay unset and userType stays Anonymous, and the normalization below
        // turns those three fields into Not Applicable.
        if (isAnalyticsEnabled()) {
            val contentId = getContentSource()
            options.gracenoteId = valueOrNotApplicable(contentId)

            val subs = SubsUtils.getStoredSubscriptions()
            "getCommonOptionModel: $subs".logV()
            // With no stored subscriptions, subPackage and customDimension1 stay null until they
            // are normalized below.
            if (subs != null) {
                options.subPackage = SubsUtils.joinPackNames(subs)
                options.customDimension1 = SubsUtils.getLastSubscriptionId(subs)
            }

            val regularSub = SubsUtils.getRegularSubscription()
            if (regularSub != null) {
                options.cost = regularSub.packagePrice.toString()
            }

            // The user is Paid when needsSubscriptionFlow is true or the joined pack names are
            // non-empty, otherwise Registered; this check reads subPackage before the
            // normalization below, so a Not Applicable placeholder can never make a user Paid.
            var userType = "Registered"

            if (SubsUtils.needsSubscriptionFlow()) userType = "Paid"
            else {
                if (options.subPackage?.isNotEmpty().orFalse()) {
                    userType = "Paid"
                }
            }
            options.userType = userType
        }

        options.subPackage = valueOrNotApplicable(options.subPackage)
        options.customDimension1 = valueOrNotApplicable(options.customDimension1)
        options.gracenoteId = valueOrNotApplicable(options.gracenoteId)
        options.appName = "flickbox Mobile Android"
        options.appReleaseVersion = "4.3.7"
        options.customDimension2 = "flickbox"

        // Order matters: trackCampaignData sets customDimension6 first, then
        // trackCampaignDataForDeeplink overwrites it when the deeplink start date is within a day,
        // so a fresh deeplink destination wins over the stored campaign destination.
        trackCampaignData(options)
        trackCampaignDataForDeeplink(options)

        "getCommonOptionModel: $options".logV()
        return options
    }

    @JvmStatic
    fun buildChannelOptions(
        content: ContentDetailsResponse?,
    ): BPlayerMediaAnalyticsOptions {
        "getYouboraOptionModelChannel() called with: content = ${content}".logV()

        val commonOption = buildCommonOptions()
        // isLive is set even when content is null; in that case playbackType stays unset and no
        // content, codec or DRM fields are added.
        commonOption.isLive = true
        if (content != null) {
            commonOption.playbackType = livePlaybackType
            commonOption.parental = "all"
            commonOption.audioType = "Stereo"
            commonOption.audioChannels = "2"

            val owner = buildOwnerLabel(
                content.analytics?.ownerName,
                content.analytics?.ownerMasterId
            )

            // customDimension10 comes from the trimmed selected title in RMemory; an empty or
            // whitespace-only title ends up as Not Applicable.
            val src = validateContentSource(RMemory.getSelectedTitle())

            commonOption.content_id = valueOrNotApplicable(content.systemId)
            commonOption.id = valueOrNotApplicable(content.systemId)
            commonOption.title = valueOrNotApplicable(content.analytics?.title)
            commonOption.filename = valueOrNotApplicable(content.analytics?.title)
            commonOption.type = valueOrNotApplicable(content.analytics?.categoryName)
            // buildOwnerLabel always returns a bracketed string, so valueOrUnknown never
            // substitutes here; missing parts are marked inside it, e.g. a null name and master id
            // 42 give Unknown [42].
            commonOption.owner = valueOrUnknown(owner)
            commonOption.imdbId = "IMDB"
            commonOption.customDimension8 = content.isPremium.toString()
            commonOption.customDimension9 = valueOrUnknown(owner)
            commonOption.customDimension10 = valueOrNotApplicable(src)
            commonOption.customDimension11 = valueOrNotApplicable(content.contentType)
            commonOption.customDimension12 = valueOrUnknown(content.analytics?.masterId)
            commonOption.customDimension13 = booleanToString(content.isOnGrace)
            commonOption.customDimension15 = valueOrNotApplicable(content.analytics?.ownerId)

            // playbackType is Live at this point, so drm and codec_settings both become Not
            // Applicable.
            applyCodecDefaults(commonOption)

            "getYouboraOptionModelChannel: $commonOption".logV()

            logOptions(commonOption)
        }

        return commonOption
    }

    /**
     * Builds options for the Content model: playbackType is always Offline, customDimension10 is
     * always Not Applicable, customDimension13 is always false, and program is never set.
     */
    @JvmStatic
    fun buildOldOptions(
        content: Content?, isFromSearchResults: Boolean
    ): BPlayerMediaAnalyticsOptions {
        "getYouboraOptionModelOld() called with: content = $content, isFromSearchResults = $isFromSearchResults".logV()

        val commonOption = buildCommonOptions()

        if (content != null) {

            val playbackType = offlinePlaybackType

            val owner = buildOwnerLabel(
                content.analytics?.ownerName,
                content.analytics?.ownerMasterId
            )
            commonOption.playbackType = playbackType
            commonOption.parental = "all"
            commonOption.audioType = "Stereo"
            commonOption.audioChannels = "2"

            commonOption.content_id = valueOrNotApplicable(content.bongoId)
            commonOption.id = valueOrNotApplicable(content.bongoId)
            commonOption.title = valueOrNotApplicable(content.analytics?.title)
            commonOption.filename = valueOrNotApplicable(content.analytics?.title)
            commonOption.type = valueOrNotApplicable(content.analytics?.categoryName)
            commonOption.owner = valueOrUnknown(owner)
            commonOption.imdbId = "IMDB"
            commonOption.tvShow = valueOrNotApplicable(content.analytics?.programName)
            commonOption.language = valueOrNotApplicable(content.language)
            commonOption.contentSaga = valueOrNotApplicable(content.analytics?.saga)
            commonOption.customDimension8 = content.isPremium.toString()
            commonOption.customDimension9 = valueOrUnknown(owner)
            commonOption.customDimension10 = notApplicableValue
            commonOption.customDimension11 = valueOrNotApplicable(content.contentType)
            commonOption.customDimension12 = valueOrUnknown(content.analytics?.masterId)
            commonOption.customDimension13 = booleanToString(false)
            commonOption.customDimension15 = valueOrNotApplicable(content.analytics?.ownerId)
            commonOption.contentResource = ContentUtils.getPlaybackUrl(content.sources?.urls)
            commonOption.genre = valueOrNotApplicable(content.analytics?.genres?.joinToString())
            commonOption.casts = valueOrNotApplicable(AnalyticsMapper.getCastNames(content.analytics?.artists))
            commonOption.director = valueOrNotApplicable(AnalyticsMapper.getDirectorNames(content.analytics?.artists))

            val season = content.season?.toString()

            // The season label joins the program's default title and the season number, e.g. title
            // Drama and season 2 give Drama - S2; with no season the field stays unset.
            season?.let {
                commonOption.season = "${content.program?.defaultTitle} - S$it"
            }

            // episodeTitle is set only when episodeNo exists and buildEpisodeTitle returns
            // non-null, that is, when the program title is non-empty; e.g. Drama, season 2,
            // episode 4 give Drama - S2 E4.
            if (content.episodeNo != null) {
                val episode = content.episodeNo.toString()
                val episodeName = buildEpisodeTitle(content.program?.defaultTitle, season, episode)
                if (episodeName != null) {
                    commonOption.episodeTitle = episodeName
                }
            }

            applyCodecDefaults(commonOption)

            "getYouboraOptionModelOld: $commonOption".logV()
        }

        return commonOption
    }

    /**
     * Builds options for a VOD ContentDetailsResponse with playbackType VOD, which makes
     * applyCodecDefaults report Northwind DRM and SaaS Standard codec settings.
     */
    @JvmStatic
    fun buildVodOptions(
        content: ContentDetailsResponse?, isShorts: Boolean
    ): BPlayerMediaAnalyticsOptions {
        "getYouboraOptionModelVod() called with: content = $content, isShorts = $isShorts".logV()

        val commonOption = buildCommonOptions()

        if (content != null) {

            commonOption.playbackType = vodPlaybackType
            commonOption.parental = "all"
            commonOption.audioType = "Stereo"
            commonOption.audioChannels = "2"

            val owner = buildOwnerLabel(
                content.analytics?.ownerName,
                content.analytics?.ownerMasterId
            )

            val src = validateContentSource(RMemory.getSelectedTitle())

            commonOption.content_id = valueOrNotApplicable(content.systemId)
            commonOption.id = valueOrNotApplicable(content.systemId)
            commonOption.title = valueOrNotApplicable(content.analytics?.title)
            commonOption.filename = valueOrNotApplicable(content.analytics?.title)
            commonOption.type = valueOrNotApplicable(content.analytics?.categoryName)
            commonOption.owner = valueOrUnknown(owner)
            commonOption.imdbId = "IMDB"
            commonOption.tvShow = valueOrNotApplicable(content.analytics?.programName)
            commonOption.language = valueOrNotApplicable(content.vod?.language)
            commonOption.contentSaga = valueOrNotApplicable(content.analytics?.saga)
            commonOption.customDimension8 = content.isPremium.toString()
            commonOption.customDimension9 = valueOrUnknown(owner)
            commonOption.customDimension10 = valueOrNotApplicable(src)
            commonOption.customDimension11 = valueOrNotApplicable(content.contentType)
            commonOption.customDimension12 = valueOrUnknown(content.analytics?.masterId)
            commonOption.customDimension13 = booleanToString(content.isOnGrace)
            commonOption.customDimension15 = valueOrNotApplicable(content.analytics?.ownerId)
            commonOption.contentResource = (
                valueOrNotApplicable(
                    ContentUtils.getPlaybackUrl(content.vod?.activeEncode?.urls)
                )
            )
            commonOption.genre = valueOrNotApplicable(content.analytics?.genres?.joinToString())
            commonOption.casts = valueOrNotApplicable(AnalyticsMapper.getCastNames(content.analytics?.artists))
            commonOption.director = valueOrNotApplicable(AnalyticsMapper.getDirectorNames(content.analytics?.artists))
            // Unlike buildOldOptions, program, season and episodeTitle first get Not Applicable
            // and are replaced only for multipart VOD content.
            commonOption.program = notApplicableValue
            commonOption.season = notApplicableValue
            commonOption.episodeTitle = notApplicableValue

            // For multipart content the program id, season label and episode title come from the
            // analytics program data, e.g. programName Saga, season 3 and episode 5 give Saga - S3
            // and Saga - S3 E5.
            if (content.isVodMultipart()) {
                commonOption.program = valueOrNotApplicable(content.analytics?.programId)

                val season = content.vod?.season?.toString()
                season?.let {
                    commonOption.season = "${content.analytics?.programName} - S$it"
                }

                if (content.vod?.episodeNo != null) {
                    val episode = content.vod?.episodeNo.toString()
                    val episodeName =
                        buildEpisodeTitle(content.analytics?.programName, season, episode)
                    if (episodeName != null) {
                        commonOption.episodeTitle = valueOrNotApplicable(episodeName)
                    }
                }
            }

            applyCodecDefaults(commonOption)

            "getYouboraOptionModelVod: $commonOption".logV()

            logOptions(commonOption)
        }

        return commonOption
    }

    /**
     * Logs just the title and userType, each on its own line.
     */
    fun logOptions(options: BPlayerMediaAnalyticsOptions) {
        var data = ""

        data += "\ntitle: ${options.title}"
        data += "\nuserType: ${options.userType}"

        "dbgModel() called with: data = $data".logV()
    }

    /**
     * Returns null when programName is null or empty. Otherwise the season part is dropped when
     * season is null or empty, so Show with season 2 and episode 7 gives Show - S2 E7, and with no
     * season it gives Show - E7. The return inside apply exits the whole function.
     */
    fun buildEpisodeTitle(
        programName: String?, season: String?, episode: String?
    ): String? {
        programName?.takeIf { it.isNotEmpty() }?.apply {
            return if (!season.isNullOrEmpty()) "$this - S$season E$episode"
            else "$this - E$episode"
        }
        return null
    }

    /**
     * Treats a null, empty or not_set source (in any case, e.g. NOT_SET) as absent, so
     * buildCommonOptions reports gracenoteId as Not Applicable.
     */
    fun getContentSource(): String? {
        val source = MyUtils.getSource()
        if (source.isNullOrEmpty()) {
            return null
        }
        if (source.equals("not_set", true)) {
            return null
        }
        return source
    }

    /**
     * Always non-empty, because each part falls back to Unknown; e.g. both values null give
     * Unknown [Unknown].
     */
    fun buildOwnerLabel(ownerName: String?, ownerMasterId: String?): String {
        return "${valueOrUnknown(ownerName)} [${valueOrUnknown(ownerMasterId)}]"
    }

    /**
     * Builds options for a trailer: type, tvShow, genre, casts, director and customDimension8 are
     * not set here, and the stream is the teaser's HLS URL, normalized to Not Applicable when
     * missing.
     */
    fun buildTrailerOptions(
        trailer: Trailer?, isPreview: Boolean
    ): BPlayerMediaAnalyticsOptions {
        val commonOption = buildCommonOptions()

        if (trailer != null) {

            commonOption.playbackType = vodPlaybackType
            commonOption.parental = "all"
            commonOption.audioType = "Stereo"
            commonOption.audioChannels = "2"

            val owner = buildOwnerLabel(
                trailer.analytics?.ownerName,
                trailer.analytics?.ownerMasterId
            )

            val src = validateContentSource(RMemory.getSelectedTitle())

            commonOption.content_id = valueOrNotApplicable(trailer.systemId)
            commonOption.id = valueOrNotApplicable(trailer.systemId)
            commonOption.title = valueOrNotApplicable(trailer.analytics?.title)
            commonOption.filename = valueOrNotApplicable(trailer.analytics?.title)
            commonOption.owner = valueOrUnknown(owner)
            commonOption.imdbId = "IMDB"
            commonOption.language = valueOrNotApplicable(trailer.vod?.language)
            commonOption.customDimension9 = valueOrUnknown(owner)
            commonOption.customDimension10 = valueOrNotApplicable(src)
            commonOption.customDimension11 = valueOrNotApplicable(trailer.contentType)
            commonOption.customDimension12 = valueOrUnknown(trailer.analytics?.masterId)
            commonOption.customDimension13 = booleanToString(false)
            commonOption.customDimension15 = valueOrNotApplicable(trailer.analytics?.ownerId)
            commonOption.contentResource = (
                valueOrNotApplicable(trailer.teaser?.activeEncode?.urls?.hls?.url)
            )
            commonOption.program = notApplicableValue
            commonOption.season = notApplicableValue
            commonOption.episodeTitle = notApplicableValue

            applyCodecDefaults(commonOption)

            "getYouboraOptionModelVod: $commonOption".logV()

            logOptions(commonOption)
        }

        return commonOption
    }

    /**
     * Analytics fields are filled only when the application reports an available network; no other
     * setting is checked.
     */
    fun isAnalyticsEnabled(): Boolean {
        return CommonUtilsOld.isNetworkAvailable(MainApplication.getInstance())
    }

    /**
     * Copies the stored campaign source, name, medium and destination into customDimension3 to 6.
     * Before reading them, it clears the stored campaign data when DateTimeUtils.isOlderThan
     * returns true for the saved start time and the current time in milliseconds, with
     * BaseSingleton.maxVideoHeight as the third argument. Only ParseException is caught; once one
     * is thrown, the remaining dimensions keep their previous values.
     */
    fun trackCampaignData(options: BPlayerMediaAnalyticsOptions) {
        "trackCampaignData() called with: options = $options".logV()
        try {
            val sharedPreferenceHelper = BaseSingleton.getPreferencesHelper()

            "trackInstallCampaign() called with: acqCampaign = ${sharedPreferenceHelper.getAcquisitionCampaign()} ".logV()
            "trackInstallCampaign() called with: acqMedium = ${sharedPreferenceHelper.getAcquisitionMedium()} ".logV()
            "trackInstallCampaign() called with: acqSource = ${sharedPreferenceHelper.getAcquisitionSource()} ".logV()

            val currDateText = System.currentTimeMillis()
            val prevDateText = sharedPreferenceHelper.getCampaignStartTime()

            "trackCampaignData: prevDateText: $prevDateText".logV()
            "trackCampaignData: currDateText: $currDateText".logV()

            if (DateTimeUtils.isOlderThan(
                    prevDateText, currDateText, BaseSingleton.maxVideoHeight
                )
            ) {
                // Clearing happens before the reads below, so the values reported are those left
                // after the clear.
                sharedPreferenceHelper.clearCampaignData()
            }

            val campaign = sharedPreferenceHelper.getCampaignName()
            val source = sharedPreferenceHelper.getCampaignSource()
            val destination = sharedPreferenceHelper.getCampaignDestination()
            val medium = sharedPreferenceHelper.getUtmMedium()

            "trackCampaignData: campaign: $campaign".logV()
            "trackCampaignData: source: $source".logV()
            "trackCampaignData: destination: $destination".logV()
            "trackCampaignData: medium: $medium".logV()

            options.customDimension3 = valueOrNotApplicable(source)
            options.customDimension4 = valueOrNotApplicable(campaign)
            options.customDimension5 = valueOrNotApplicable(medium)
            // The fallback here is HomeActivity's simple name, while the deeplink path uses the
            // fully qualified name.
            options.customDimension6 = destination ?: HomeActivity::class.java.simpleName
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Only the deeplink destination is used, and only for customDimension6. A stored start text
     * that the format cannot parse throws ParseException, which is printed and leaves
     * customDimension6 as trackCampaignData set it.
     */
    fun trackCampaignDataForDeeplink(options: BPlayerMediaAnalyticsOptions) {
        "trackCampaignDataForDeeplink() called with: options = $options".logV()
        try {
            // The current date is formatted and parsed back with the same format, so both dates
            // have the same precision before hasDaysPassed compares them.
            val dateFormat = DateTimeUtils.getDateFormat()
            val currDateText = DateTimeUtils.getCurrentDateText(dateFormat)
            val prevDateText = BaseSingleton.getPreferencesHelper().getCampaignStartDeeplink()

            val prevDateTime = dateFormat.parse(prevDateText)
            val currDateTime = dateFormat.parse(currDateText)

            "trackCampaignDataForDeeplink: prevDateText: $prevDateText".logV()
            "trackCampaignDataForDeeplink: currDateText: $currDateText".logV()

            // Deeplink data older than one day is cleared and not reported; only data within one
            // day of its start sets dimension 6.
            if (DateTimeUtils.hasDaysPassed(prevDateTime, currDateTime, 1)) {
                BaseSingleton.getPreferencesHelper().clearCampaignDeeplink()
            } else {
                val destination =
                    BaseSingleton.getPreferencesHelper().getCampaignDestinationDeeplink()

                "trackCampaignDataForDeeplink: destination: $destination".logV()
                options.customDimension6 = destination ?: HomeActivity::class.java.name
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
    }

    /**
     * Mutates and returns the same object that was passed in; callers ignore the result. Live and
     * Catchup get drm Not Applicable and other types get Northwind DRM, but only Live gets Not
     * Applicable codec_settings, so Catchup still reports SaaS Standard. An unset playbackType
     * takes the non-live branches. The codec, container and resolution values are the same for
     * every type, and codecProfile is cleared.
     */
    fun applyCodecDefaults(
        input: BPlayerMediaAnalyticsOptions,
    ): BPlayerMediaAnalyticsOptions {
        val options = input
        options.drm = (
            if (livePlaybackType == options.playbackType || catchupPlaybackType == options.playbackType) notApplicableValue
            else "Northwind DRM"
        )
        val codecOptions = Bundle().apply {
            this.putString(
                "codec_settings",
                if (livePlaybackType == options.playbackType) notApplicableValue
                else "SaaS Standard"
            )
        }
        options.codecSetting = codecOptions
        options.audioCodec = "AVC"
        options.videoCodec = "AVC"
        options.codecProfile = null
        options.containerFormat = "MPEG-TS"
        options.contractedResolution = "HD"
        return options
    }

    /**
     * Keeps the source unless it is null or empty and trims it, so " Movies " gives Movies, while
     * "   " passes the check and becomes an empty string that valueOrNotApplicable later turns
     * into Not Applicable.
     */
    fun validateContentSource(source: String?): String? {
        "validateContentSource() called with: source = $source".logV()
        val isSourceAppropriate = !source.isNullOrEmpty()
        return if (isSourceAppropriate) source?.trim() else null
    }

    /**
     * Null maps to false, so an unknown grace state is reported the same as false.
     */
    fun booleanToString(value: Boolean?): String {
        return value?.toString() ?: "false"
    }

    /**
     * Only null and empty strings are replaced; whitespace-only text passes through unchanged.
     */
    fun valueOrNotApplicable(value: String?): String =
        if (value.isNullOrEmpty()) notApplicableValue else value

    fun valueOrUnknown(value: String?): String =
        if (value.isNullOrEmpty()) unknownValue else value

}
