/*
 * Gson request body carrying a single nullable value under the JSON key otp.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

data class OtpVerifyRqb(@SerializedName("otp") val otp: String?)
