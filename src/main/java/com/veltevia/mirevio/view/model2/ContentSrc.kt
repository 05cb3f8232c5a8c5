/*
 * Gson-mapped record for one content source, holding its name, image, genres and video count, plus
 * an isChecked flag that defaults to false.
 */
package com.veltevia.mirevio.view.model2

import com.veltevia.mirevio.view.model.Genre
import com.google.gson.annotations.SerializedName

/**
 * Gson fills details from either a bio or a description key, and reads totalVideos as a string.
 */
data class ContentSrc (

        @SerializedName("bongoId") var bongoId: String?,
        @SerializedName("name") var name: String?,
        @SerializedName("initial") var initial: String?,
        @SerializedName("type") var type: String?,
        @SerializedName("image") var image: ContentItemImg?,
        @SerializedName(value = "bio", alternate = ["description"]) var details: String?,
        @SerializedName("roles") var roles: String?,
        @SerializedName("genres") var genres: List<Genre>?,
        @SerializedName("totalVideos") var totalVideos: String?,
        var isChecked: Boolean = false
)
