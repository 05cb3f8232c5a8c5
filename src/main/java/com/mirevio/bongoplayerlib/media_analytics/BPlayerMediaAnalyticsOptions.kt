/*
 * Holds descriptive metadata about one media item as mutable properties for media analytics, with
 * every text property nullable and starting as null. Callers build an instance with either
 * constructor and then assign whichever properties they have, in any order. The only behaviour is
 * toString, which renders every property into one readable line.
 */
package com.mirevio.bongoplayerlib.media_analytics

import android.os.Bundle

/**
 * A regular class rather than a data class, so equals and hashCode stay identity-based, and two
 * instances holding the same values are not equal.
 */
class BPlayerMediaAnalyticsOptions {
    var id:                     String? = null
    var title:                  String? = null
    /**
     * isLive is the only non-nullable property, so an instance built with the no-argument
     * constructor reports false here rather than null.
     */
    var isLive:                 Boolean = false
    var subPackage:             String? = null
    var season:                 String? = null
    var tvShow:                 String? = null
    var episodeTitle:           String? = null
    var gracenoteId:            String? = null
    var type:                   String? = null
    var genre:                  String? = null
    var language:               String? = null
    var cost:                   String? = null
    var playbackType:           String? = null
    var program:                String? = null
    var contentResource:        String? = null
    var imdbId:                 String? = null
    var filename:               String? = null
    /**
     * content_id is a separate property from id, and nothing in this class copies one into the
     * other, so each must be set on its own.
     */
    var content_id:             String? = null
    var director:               String? = null
    var owner:                  String? = null
    var parental:               String? = null
    var rating:                 String? = null
    var audioType:              String? = null
    var audioChannels:          String? = null
    var casts:                  String? = null
    var contentSaga:            String? = null
    var drm:                    String? = null
    var videoCodec:             String? = null
    var audioCodec:             String? = null
    /**
     * codecSetting is the only property typed as a Bundle; assignment keeps the reference passed
     * in, so later changes to that Bundle show up here too.
     */
    var codecSetting:           Bundle? = null
    var codecProfile:           String? = null
    var containerFormat:        String? = null
    var contractedResolution:   String? = null
    /**
     * The twenty customDimension slots are independent: each starts as null and is set on its own,
     * and no count or order among them is enforced.
     */
    var customDimension1:       String? = null
    var customDimension2:       String? = null
    var customDimension3:       String? = null
    var customDimension4:       String? = null
    var customDimension5:       String? = null
    var customDimension6:       String? = null
    var customDimension7:       String? = null
    var customDimension8:       String? = null
    var customDimension9:       String? = null
    var customDimension10:      String? = null
    var customDimension11:      String? = null
    var customDimension12:      String? = null
    var customDimension13:      String? = null
    var customDimension14:      String? = null
    var customDimension15:      String? = null
    var customDimension16:      String? = null
    var customDimension17:      String? = null
    var customDimension18:      String? = null
    var customDimension19:      String? = null
    var customDimension20:      String? = null
    var appReleaseVersion:      String? = null
    var appName:                String? = null
    var adResource:             String? = null
    var userType:               String? = null

    /**
     * Sets only id, title and isLive; every other property keeps its default until the caller
     * assigns it after construction.
     */
    constructor(id: String?, title: String?, isLive: Boolean) {
        this.id             = id
        this.title          = title
        this.isLive         = isLive
    }

    /**
     * The no-argument constructor leaves every property at its default: null for the text
     * properties and codecSetting, and false for isLive.
     */
    constructor()

    /**
     * Builds one line of name=value pairs in declaration order, and string templates print unset
     * properties as the text null. For example, an instance from the three-argument constructor
     * with id "42" starts "BPlayerMediaAnalyticsOptions(id=42, title=…". Any new property must be
     * added here by hand to appear in the output.
     */
    override fun toString(): String {
        return "BPlayerMediaAnalyticsOptions(" +
                "id=$id, title=$title, isLive=$isLive, " +
                "subPackage=$subPackage, season=$season, tvShow=$tvShow, episodeTitle=$episodeTitle, gracenoteId=$gracenoteId, " +
                "type=$type, genre=$genre, language=$language, cost=$cost, playbackType=$playbackType, program=$program, " +
                "contentResource=$contentResource, imdbId=$imdbId, filename=$filename, content_id=$content_id, " +
                "director=$director, owner=$owner, parental=$parental, rating=$rating, " +
                "audioType=$audioType, audioChannels=$audioChannels, casts=$casts, contentSaga=$contentSaga, " +
                "drm=$drm, videoCodec=$videoCodec, audioCodec=$audioCodec, codecSetting=$codecSetting, " +
                "codecProfile=$codecProfile, containerFormat=$containerFormat, contractedResolution=$contractedResolution, " +
                "customDimension1=$customDimension1, customDimension2=$customDimension2, " +
                "customDimension3=$customDimension3, customDimension4=$customDimension4, " +
                "customDimension5=$customDimension5, customDimension6=$customDimension6, " +
                "customDimension7=$customDimension7, customDimension8=$customDimension8, " +
                "customDimension9=$customDimension9, customDimension10=$customDimension10, " +
                "customDimension11=$customDimension11, customDimension12=$customDimension12, " +
                "customDimension13=$customDimension13, customDimension14=$customDimension14, " +
                "customDimension15=$customDimension15, customDimension16=$customDimension16, " +
                "customDimension17=$customDimension17, customDimension18=$customDimension18, " +
                "customDimension19=$customDimension19, customDimension20=$customDimension20, " +
                "appReleaseVersion=$appReleaseVersion, appName=$appName, adResource=$adResource, " +
                "userType=$userType)"
    }
}
