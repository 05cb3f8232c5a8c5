/*
 * Mutable top-level strings supplying admin login fields and two login-type values.
 */
package com.veltevia.mirevio.view.model.admin

var adminId = "staff.user@login.example"

var adminPass = "<ADMIN_PASSWORD>"

var adminLoginType1 = "email-auth"

var adminLoginType2 = "platform-selected"

var adminPlatformId = "<ADMIN_PLATFORM_ID>"
