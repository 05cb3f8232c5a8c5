/*
 * Wraps the "profileInfo" JSON object, which is null when the key is absent.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.model

import com.google.gson.annotations.SerializedName

data class ProfileInfoEmb(@SerializedName("profileInfo") val profileInfo: ProfileInfo? = null)
