/*
 * Holds the optional title and subtitle for the preference screen's header.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_pref

data class UserPrefHeader(val title: String?, val subtitle: String?)
