/*
 * Gson-mapped holder for the "youbora" settings within the app configuration.
 */
package com.veltevia.mirevio.view.model2.version_chek

import com.google.gson.annotations.SerializedName

data class AppConfiguration (

        @SerializedName("youbora")
        var youboraConfig: YouboraConfig? = null

)
