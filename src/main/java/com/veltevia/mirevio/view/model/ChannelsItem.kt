/*
 * Holds one channel record that Gson fills from JSON. Each property is bound to its JSON key by
 * @field:SerializedName, so the Kotlin name can differ from the key: _id becomes id, _updatedAt
 * becomes updatedAt, and default becomes jsonMemberDefault. Nested customFields and u values are
 * parsed into their own classes.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null, so a key the JSON omits leaves that property
 * null and callers must null-check each one.
 */
data class ChannelsItem(

	@field:SerializedName("broadcast")
	val broadcast: Boolean? = null,

	@field:SerializedName("fname")
	val fname: String? = null,

	@field:SerializedName("msgs")
	val msgs: Int? = null,

	@field:SerializedName("lm")
	val lm: String? = null,

	@field:SerializedName("customFields")
	val customFields: CustomFields? = null,

	@field:SerializedName("usersCount")
	val usersCount: Int? = null,

	@field:SerializedName("default")
	val jsonMemberDefault: Boolean? = null,

	@field:SerializedName("t")
	val T: String? = null,

	@field:SerializedName("encrypted")
	val encrypted: Boolean? = null,

	@field:SerializedName("u")
	val U: U? = null,

	@field:SerializedName("sysMes")
	val sysMes: Boolean? = null,

	@field:SerializedName("name")
	val name: String? = null,

	@field:SerializedName("_id")
	val id: String? = null,

	@field:SerializedName("ro")
	val ro: Boolean? = null,

	@field:SerializedName("_updatedAt")
	val updatedAt: String? = null,

	@field:SerializedName("ts")
	val ts: String? = null,

	@field:SerializedName("usernames")
	val usernames: List<Any>? = null
)
