/*
 * Enumerates the login entry points; the constants are lowercase as written.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription

enum class LoginSrc {
  on_board, nav_drawer, my_download, package_list, others
}
