/*
 * Gson-mapped admin login response holding only a token, null when absent.
 */
package com.veltevia.mirevio.view.model.admin

import com.google.gson.annotations.SerializedName

data class AdminLoginRsp(@SerializedName("token")
                         var token: String? = null)
