/*
 * Shows toasts through a held Context and offers static screen and premium-tag helpers that Java
 * can call through @JvmStatic.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.utils

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.widget.Toast

class ViewUtils(private val context: Context) {
    fun showLongToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }

    fun showShortToast(message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    /** The static helpers that the earlier version's (com.veltevia.bioscope) adapters and holders call. */
    companion object {
        @JvmStatic
        fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

        @JvmStatic
        fun isTablet(): Boolean = Resources.getSystem().configuration.smallestScreenWidthDp >= 600

        /** Shows a premium tag for premium content and hides it otherwise. */
        @JvmStatic
        fun setPremiumVisibility(isPremium: Boolean, premiumTag: View?) {
            // A null view is ignored; GONE also removes the space the tag took in the layout.
            premiumTag?.visibility = if (isPremium) View.VISIBLE else View.GONE
        }

        /**
         * Each of these four aliases passes the same arguments to setPremiumVisibility and does
         * nothing else.
         */
        @JvmStatic
        fun setPremiumTagVisible(isPremium: Boolean, premiumTag: View?) = setPremiumVisibility(isPremium, premiumTag)

        @JvmStatic
        fun setPremiumTag(isPremium: Boolean, premiumTag: View?) = setPremiumVisibility(isPremium, premiumTag)

        @JvmStatic
        fun showPremiumTag(isPremium: Boolean, premiumTag: View?) = setPremiumVisibility(isPremium, premiumTag)

        @JvmStatic
        fun setVisibility(isPremium: Boolean, premiumTag: View?) = setPremiumVisibility(isPremium, premiumTag)
    }
}
