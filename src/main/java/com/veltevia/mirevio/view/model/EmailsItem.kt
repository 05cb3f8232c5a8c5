/*
 * Describes one email address and whether it is verified, both nullable.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

data class EmailsItem(

	@field:SerializedName("address")
	val address: String? = null,

	@field:SerializedName("verified")
	val verified: Boolean? = null
)
