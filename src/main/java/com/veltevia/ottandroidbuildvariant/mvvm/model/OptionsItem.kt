/*
 * Gson model for one branch choice: its title and its seek target.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.model

import com.google.gson.annotations.SerializedName

data class OptionsItem(

	@SerializedName("title")
	val title: String? = null,

	@SerializedName("seek")
	val seek: Int? = null
)
