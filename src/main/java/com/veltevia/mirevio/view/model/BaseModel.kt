/*
 * Open base class exposing a nullable, Gson-mapped "detail" string to subclasses.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName

open class BaseModel {
    @SerializedName("detail")
    open val detail: String? = null
}
