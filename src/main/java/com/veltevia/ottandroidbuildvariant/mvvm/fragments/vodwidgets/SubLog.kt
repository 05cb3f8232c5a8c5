/*
 * Writes debug messages through Timber, tagged VodWidgets unless the caller passes a non-null tag
 * of its own.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets

import timber.log.Timber

/**
 * Debug log of the VOD widget tabs, through Timber (silent unless a tree is planted).
 */
object SubLog {
    private const val TAG = "VodWidgets"

    fun d(msg: String) {
        Timber.tag(TAG).d(msg)
    }

    fun d(tag: String?, msg: String) {
        Timber.tag(tag ?: TAG).d(msg)
    }
}
