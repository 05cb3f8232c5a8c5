/*
 * Gson model that holds the optional "youbora" settings block, left null when the key is missing.
 */
package com.veltevia.ottandroidbuildvariant.splash.model

import com.google.gson.annotations.SerializedName

data class AppConfiguration(

    @SerializedName("youbora")
    var youboraConfig: YouboraConfig? = null

)
