/*
 * Gson model of a genre: name, id and platform id, each left null when its JSON key is absent.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class GenreItem(

	@SerializedName("name")
	val name: String? = null,

	@SerializedName("id")
	val id: String? = null,

	@SerializedName("platformId")
	val platformId: String? = null
)
