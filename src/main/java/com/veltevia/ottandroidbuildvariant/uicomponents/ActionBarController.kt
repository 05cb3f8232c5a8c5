/*
 * Binds an activity's custom action-bar views (logo, search button, title) and its support action
 * bar. The constructor looks the views up once by id, routes search taps to a replaceable
 * listener, and sets the home button and the title-or-logo state from the activity's type. Later
 * calls switch between title mode and logo mode. Only setTitleByForce and showLogoMode also write
 * the shared CommonUtilsOld.isAppbarShowingLogo flag, so code that reads that flag depends on
 * those two being used.
 */
package com.veltevia.ottandroidbuildvariant.uicomponents

import android.app.Activity
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.ActionBar
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.home.view.LandingActivity
import com.veltevia.ottandroidbuildvariant.offline.my_download.MyDownloadActivity
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverActivity
import com.veltevia.ottandroidbuildvariant.ui.helpandsupport.HelpAndSupportActivity
import com.veltevia.ottandroidbuildvariant.ui.settings.AppSettingsActivity
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld

class ActionBarController(
    activity: Activity,
    supportActionBar: ActionBar?
) {
    /**
     * Each view is null when the activity's layout lacks that id, so the setters guard every
     * access.
     */
    private var logoView: ImageView? =
        null
    private var searchButton: ImageView? =
        null
    private var titleView: TextView? =
        null
    /**
     * Null means search taps are ignored; it stays set until cleared or replaced.
     */
    private var clickListener: ActionBarClickListener? = null

    init {
        Log.d(
            "ActionBarController",
            "ActionBarController() called with: activity = [" + activity + "]" + ", supportActionBar = [" + supportActionBar + "]"
        )
        logoView = activity.findViewById<ImageView>(R.id.ivActionbarLogo)
        searchButton = activity.findViewById<ImageView>(R.id.ivSearchBtn)
        titleView = activity.findViewById<TextView>(R.id.tvActionbarTitle)

        // Taps always go through triggerSearchClick, so a listener set after construction still
        // receives them.
        searchButton?.setOnClickListener { view -> this.onSearchButtonClicked(view) }


        // Without a support action bar, neither the home-button setup nor the switch to title mode
        // runs, and the views keep their layout visibility.
        if (supportActionBar != null) {
            var isLandingPage = false
            if (activity is LandingActivity) {
                supportActionBar.setHomeButtonEnabled(false)
                supportActionBar.setDisplayHomeAsUpEnabled(false)
                isLandingPage = true
            } else {
                supportActionBar.setHomeButtonEnabled(true)
                supportActionBar.setDisplayHomeAsUpEnabled(true)
            }
            // Landing, discover, settings, help and downloads screens start in title mode; any
            // other activity keeps the layout's default visibility.
            if (activity is DiscoverActivity
                || activity is AppSettingsActivity
                || activity is HelpAndSupportActivity
                || isLandingPage
                || activity is MyDownloadActivity
            ) {
                titleView?.visibility = View.VISIBLE
                logoView?.visibility = View.GONE
            }
        }
    }

    interface ActionBarClickListener {
        fun onSearchClick()
    }
    /**
     * Can be called directly to simulate a search tap; does nothing when no listener is set.
     */
    fun triggerSearchClick() {
        if (clickListener != null) {
            (clickListener as ActionBarClickListener).onSearchClick()
        }
    }

    private fun onSearchButtonClicked(view: View?) {
        this.triggerSearchClick()
    }

    fun clearClickListener() {
        if (clickListener != null) {
            clickListener = null
        }
    }

    fun setClickListener(clickListener: ActionBarClickListener?) {
        this.clickListener = clickListener
    }

    fun setLogoVisible(visible: Boolean) {
        if (logoView == null) {
            return
        }
        logoView!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setTitle(screenTitle: String) {
        Log.d(
            "ActionBarController",
            "setTitle() called with: screenTitle = [$screenTitle]"
        )
        titleView?.setText(screenTitle)
    }

    /**
     * Unlike setTitle, this also forces title mode and records in the shared flag that the logo is
     * hidden.
     */
    fun setTitleByForce(title: String) {
        Log.d(
            "ActionBarController",
            "setTitleByForce() called with: title = [$title]"
        )
        setTitle(title)
        setTitleVisible(true)
        setLogoVisible(false)
        CommonUtilsOld.isAppbarShowingLogo = false
    }

    fun setTitleVisible(visible: Boolean) {
        if (titleView == null) {
            return
        }
        titleView!!.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun showLogoMode() {
        setTitleVisible(false)
        setLogoVisible(true)
        CommonUtilsOld.isAppbarShowingLogo = true
    }

    companion object
}
