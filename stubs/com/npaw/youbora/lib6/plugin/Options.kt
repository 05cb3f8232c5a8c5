// A stand-in for the NPAW Youbora lib6 options (com.npaw.youbora.lib6.plugin.Options), not served by Maven Central.
// The setters carry the library's names (setCacheZone: the name its use implies); K2 and T1, whose use shows
// nothing, keep the minified names the callers use. Each value is recorded under its setter's name.
package com.npaw.youbora.lib6.plugin

import android.os.Bundle

/**
 * Keeps every option in the values map under the name of the setter that got it, and has no
 * getters, unlike the library's Options, which holds each option as its own property with a
 * getter. Calling the same setter again replaces the earlier value but keeps its first place in
 * the map's order.
 */
class Options {
    /** Every value given, keyed by the setter that received it. */
    val values = LinkedHashMap<String, Any?>()

    fun setOffline(v: Boolean) { values["setOffline"] = v }
    fun K2(v: Boolean) { values["K2"] = v }
    fun setContentSendTotalBytes(v: Boolean) { values["setContentSendTotalBytes"] = v }
    fun T1(v: Boolean) { values["T1"] = v }
    fun setContentIsLive(v: Boolean) { values["setContentIsLive"] = v }
    fun setContentTotalBytes(v: Long) { values["setContentTotalBytes"] = v }
    fun setContentEncodingCodecSettings(v: Bundle?) { values["setContentEncodingCodecSettings"] = v }
    fun setContentMetadata(v: Bundle?) { values["setContentMetadata"] = v }
    fun setAccountCode(v: String?) { values["setAccountCode"] = v }
    fun setUsername(v: String?) { values["setUsername"] = v }
    fun setCacheZone(v: String?) { values["setCacheZone"] = v }
    fun setContentTitle(v: String?) { values["setContentTitle"] = v }
    fun setContentId(v: String?) { values["setContentId"] = v }
    fun setContentPackage(v: String?) { values["setContentPackage"] = v }
    fun setContentTvShow(v: String?) { values["setContentTvShow"] = v }
    fun setContentSeason(v: String?) { values["setContentSeason"] = v }
    fun setContentEpisodeTitle(v: String?) { values["setContentEpisodeTitle"] = v }
    fun setContentGracenoteId(v: String?) { values["setContentGracenoteId"] = v }
    fun setContentType(v: String?) { values["setContentType"] = v }
    fun setContentGenre(v: String?) { values["setContentGenre"] = v }
    fun setContentLanguage(v: String?) { values["setContentLanguage"] = v }
    fun setContentCost(v: String?) { values["setContentCost"] = v }
    fun setContentPlaybackType(v: String?) { values["setContentPlaybackType"] = v }
    fun setProgram(v: String?) { values["setProgram"] = v }
    fun setContentResource(v: String?) { values["setContentResource"] = v }
    fun setAppReleaseVersion(v: String?) { values["setAppReleaseVersion"] = v }
    fun setContentImdbId(v: String?) { values["setContentImdbId"] = v }
    fun setContentSaga(v: String?) { values["setContentSaga"] = v }
    fun setAppName(v: String?) { values["setAppName"] = v }
    fun setContentDrm(v: String?) { values["setContentDrm"] = v }
    fun setContentEncodingVideoCodec(v: String?) { values["setContentEncodingVideoCodec"] = v }
    fun setContentEncodingAudioCodec(v: String?) { values["setContentEncodingAudioCodec"] = v }
    fun setContentEncodingCodecProfile(v: String?) { values["setContentEncodingCodecProfile"] = v }
    fun setContentEncodingContainerFormat(v: String?) { values["setContentEncodingContainerFormat"] = v }
    fun setContentContractedResolution(v: String?) { values["setContentContractedResolution"] = v }
    fun setAdResource(v: String?) { values["setAdResource"] = v }
    fun setContentCustomDimension1(v: String?) { values["setContentCustomDimension1"] = v }
    fun setContentCustomDimension2(v: String?) { values["setContentCustomDimension2"] = v }
    fun setContentCustomDimension3(v: String?) { values["setContentCustomDimension3"] = v }
    fun setContentCustomDimension4(v: String?) { values["setContentCustomDimension4"] = v }
    fun setContentCustomDimension5(v: String?) { values["setContentCustomDimension5"] = v }
    fun setContentCustomDimension6(v: String?) { values["setContentCustomDimension6"] = v }
    fun setContentCustomDimension7(v: String?) { values["setContentCustomDimension7"] = v }
    fun setContentCustomDimension8(v: String?) { values["setContentCustomDimension8"] = v }
    fun setContentCustomDimension9(v: String?) { values["setContentCustomDimension9"] = v }
    fun setContentCustomDimension10(v: String?) { values["setContentCustomDimension10"] = v }
    fun setContentCustomDimension11(v: String?) { values["setContentCustomDimension11"] = v }
    fun setContentCustomDimension12(v: String?) { values["setContentCustomDimension12"] = v }
    fun setContentCustomDimension13(v: String?) { values["setContentCustomDimension13"] = v }
    fun setContentCustomDimension14(v: String?) { values["setContentCustomDimension14"] = v }
    fun setContentCustomDimension15(v: String?) { values["setContentCustomDimension15"] = v }
    fun setUserType(v: String?) { values["setUserType"] = v }
}
