/*
 * Consent step returned by the server: the URL to open, success and failure callback URLs and a
 * reference id.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.model

import com.google.gson.annotations.SerializedName

/**
 * Gson does not enforce Kotlin non-null types, so a missing key can still leave a field null.
 */
data class ConsentInfo(
    @SerializedName("consentUrl") val consentUrl: String,
    @SerializedName("failedCallbackUrl") val failedCallbackUrl: String,
    @SerializedName("referenceId") val referenceId: String,
    @SerializedName("successCallbackUrl") val successCallbackUrl: String
)
