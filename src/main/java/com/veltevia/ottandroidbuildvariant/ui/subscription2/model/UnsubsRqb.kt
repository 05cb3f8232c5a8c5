/*
 * Gson request body whose only field, expiryChannel, is preset to "ANDROID-MOBILE" and has no
 * setter.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

class UnsubsRqb {
      @SerializedName(value = "expiryChannel")
      private var expiryChannel: String? = "ANDROID-MOBILE"


}
