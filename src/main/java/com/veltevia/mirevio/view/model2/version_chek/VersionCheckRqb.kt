/*
 * Request body for a version check, written by Gson under the annotated keys.
 */
package com.veltevia.mirevio.view.model2.version_chek

import com.google.gson.annotations.SerializedName

data class VersionCheckRqb (
		@SerializedName("appId")
		var appId: String? = null,
		@SerializedName("installedVersion")
		var installedVersion: String? = null,
		@SerializedName("platform")
		var platform: String? = null
)
