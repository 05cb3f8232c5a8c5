/*
 * Gson-mapped admin login request body; every property is nullable, defaults to null, and is
 * written under the snake_case key its annotation names.
 */
package com.veltevia.mirevio.view.model.admin

import com.google.gson.annotations.SerializedName

data class AdminLoginRqb(@SerializedName("login_type")
                         var loginType: String? = null,
                         @SerializedName("email")
                         var email: String? = null,
                         @SerializedName("password")
                         var password: String? = null,
                         @SerializedName("platform_id")
                         var platformId: String? = null)
