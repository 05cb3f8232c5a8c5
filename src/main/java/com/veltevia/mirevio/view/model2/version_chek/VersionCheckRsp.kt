/*
 * Version-check response parsed by Gson, with the snake_case JSON keys mapped onto camelCase
 * properties.
 */
package com.veltevia.mirevio.view.model2.version_chek

import com.google.gson.annotations.SerializedName

data class VersionCheckRsp (
	@SerializedName("app_version")
	var appVersion: String? = null,
	@SerializedName("force_update")
	var forceUpdate: Boolean = false,
	@SerializedName("normal_update")
	var normalUpdate: Boolean = false,
	@SerializedName("app_configuration")
	var appConfiguration: AppConfiguration? = null
)
