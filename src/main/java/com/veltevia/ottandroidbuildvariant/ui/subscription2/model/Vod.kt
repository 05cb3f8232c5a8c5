/*
 * Gson model of a video item's JSON. Each annotation binds a backing field to its JSON key, and
 * every property defaults to null. So a missing key stays null, and the class can be built with no
 * arguments. Nested objects map onto Owner, Program, ActiveEncode, EpisodeName and Category.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * Skip intro start and end, next episode start, episode number and season are typed Any?. Gson
 * therefore stores a JSON number as Double, a string as String and an object as a map, so readers
 * must check the type.
 */
data class Vod(
	@field:SerializedName("owner")
	private var owner: Owner? = null,
	@field:SerializedName("skip_intro_end")
	private var skipIntroEnd: Any? = null,
	@field:SerializedName("videoDuration")
	private var videoDuration: Double? = null,
	@field:SerializedName("downloadable")
	private var downloadable: Boolean? = null,
	@field:SerializedName("episode_no")
	private var episodeNo: Any? = null,
	@field:SerializedName("language")
	private var language: String? = null,
	@field:SerializedName("synopsis")
	private var synopsis: String? = null,
	@field:SerializedName("program")
	private var program: Program? = null,
	@field:SerializedName("active_encode")
	private var activeEncode: ActiveEncode? = null,
	@field:SerializedName("next_episode_start")
	private var nextEpisodeStart: Any? = null,
	@field:SerializedName("episode_name")
	private var episodeName: EpisodeName? = null,
	@field:SerializedName("release_date")
	private var releaseDate: String? = null,
	@field:SerializedName("download_ttl")
	private var downloadTtl: Int? = null,
	@field:SerializedName("season")
	private var season: Any? = null,
	@field:SerializedName("category")
	private var category: Category? = null,
	@field:SerializedName("skip_intro_start")
	private var skipIntroStart: Any? = null
)
