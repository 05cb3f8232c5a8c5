/*
 * Holds one ad creative's details, read by Gson from the JSON keys named in the SerializedName
 * annotations. It also tests whether a playback position falls inside the creative's start-to-end
 * window. Every field is nullable and defaults to null.
 */
package com.mirevio.bongoplayerlib.ads

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these fields by reflection, so a key missing from the JSON leaves its field null
 * rather than failing.
 */
data class CreativesItem(

	@field:SerializedName("advertiser")
	val advertiser: String? = null,

	@field:SerializedName("creativeStart")
	val creativeStart: Int? = null,

	@field:SerializedName("campaignUuid")
	val campaignUuid: String? = null,

	@field:SerializedName("creativeAspectRatio")
	val creativeAspectRatio: String? = null,

	@field:SerializedName("creativeHeight")
	val creativeHeight: Int? = null,

	@field:SerializedName("creativeAlignment")
	val creativeAlignment: String? = null,

	@field:SerializedName("creativeIsLinear")
	val creativeIsLinear: String? = null,

	@field:SerializedName("creativeEnd")
	val creativeEnd: Int? = null,

	@field:SerializedName("creativeDuration")
	val creativeDuration: Int? = null,

	@field:SerializedName("vpd")
	val vpd: Any? = null,

	@field:SerializedName("creativeAssetUrl")
	val creativeAssetUrl: String? = null,

	@field:SerializedName("campaignCpmRate")
	val campaignCpmRate: String? = null,

	@field:SerializedName("creativeWidth")
	val creativeWidth: Int? = null,

	@field:SerializedName("creativeTitle")
	val creativeTitle: String? = null,

	@field:SerializedName("creativeType")
	val creativeType: String? = null,

	@field:SerializedName("creativeUuid")
	val creativeUuid: String? = null,

	@field:SerializedName("creativeMimeType")
	val creativeMimeType: String? = null,

	@field:SerializedName("creativeTargetUrl")
	val creativeTargetUrl: String? = null,

	@field:SerializedName("advertiserUuid")
	val advertiserUuid: String? = null,

	@field:SerializedName("campaignName")
	val campaignName: String? = null,

	@field:SerializedName("campaignCpmCurrency")
	val campaignCpmCurrency: String? = null,

	@field:SerializedName("creativeOrientation")
	val creativeOrientation: String? = null
) {
	/*
	CreativeStart<=CurPos<CreativeEnd
	 */
	fun isFoundCurPos(curPos:Long):Boolean{
		// If the start or the end is missing, the window is unknown, so the position never counts
		// as inside it.
		return if(this.creativeStart==null){
			false
		}else if(this.creativeEnd==null){
			false
		}else{
			// The window is half-open: with start 10 and end 20, position 10 matches but 20 does
			// not, so back-to-back creatives never both match one position.
			creativeStart<=curPos && curPos<creativeEnd
		}
	}

}
