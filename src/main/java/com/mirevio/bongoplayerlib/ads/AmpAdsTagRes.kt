/*
 * Holds an ad tag response that Gson fills from JSON; every field is nullable with a null default,
 * so any key missing from the JSON leaves that property null.
 */
package com.mirevio.bongoplayerlib.ads

import com.google.gson.annotations.SerializedName

data class AmpAdsTagRes(

    @field:SerializedName("adId")
    val adId: String? = null,

    @field:SerializedName("creatives")
    val creatives: List<CreativesItem>? = null,

    @field:SerializedName("publisher")
    val publisher: String? = null,

    @field:SerializedName("customData")
    val customData: CustomData? = null,

    @field:SerializedName("placement")
    val placement: String? = null,

    @field:SerializedName("version")
    val version: String? = null,

    @field:SerializedName("slug")
    val slug: String? = null
)
