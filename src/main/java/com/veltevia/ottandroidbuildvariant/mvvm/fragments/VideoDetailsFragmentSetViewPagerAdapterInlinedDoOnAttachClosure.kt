/*
 * Defers tab styling until the anchor view is attached to a window, then colors the tab layout
 * from the theme.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments

import android.graphics.Color
import android.view.View
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.VideoDetailsFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel

class VideoDetailsFragmentSetViewPagerAdapterInlinedDoOnAttachClosure(
    private val anchorView: View,
    private val fragment: VideoDetailsFragment,
) : View.OnAttachStateChangeListener {
    override fun onViewAttachedToWindow(v: View) {
        // Removes itself first, so later re-attachments do not restyle the tabs.
        anchorView.removeOnAttachStateChangeListener(this)
        fragment.binding.tabLayout.apply {
            // Unselected tabs use the hint color and the selected tab uses the text color.
            // parseColor throws if either theme string is not a valid color.
            setTabTextColors(Color.parseColor(ThemeColorModel.hintColor), Color.parseColor(ThemeColorModel.textColor))
            VideoDetailsFragmentThemeGenerator.setTabIndicatorColor(this)
        }
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
