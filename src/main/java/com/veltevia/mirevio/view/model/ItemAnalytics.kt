/*
 * Gson model reading the same name, id and platformId keys as GenreItem; each stays null when
 * absent.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ItemAnalytics(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("platformId")
	val platformId: String? = null
)
