/*
 * Holds the list found under the JSON key _embedded, which is null when the key is absent.
 */
package com.veltevia.mirevio.view.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CommonResponse(

	@SerializedName("_embedded")
	var _embedded: List<Embedded>? = null

)
