/*
 * Gson response holding only a private message string, null when absent.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class SyncSubsRsp {
    @SerializedName(value = "message")
    private var message : String? = null
}
