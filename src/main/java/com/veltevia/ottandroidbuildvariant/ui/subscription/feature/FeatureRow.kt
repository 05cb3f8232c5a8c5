/*
 * Builds a row view that inflates its item layout into itself and fills in the icon, title and
 * subtitle from XML attributes. The constructor calls initView, which applies the row theme and
 * reads the FeatureRow styleable by index: 0 for the icon, 1 for the subtitle and 2 for the title.
 * The typed array is always recycled in finally. The icon is set only when a non-zero resource id
 * is given, while title and subtitle may be null.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription.feature

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources

import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.ViewFeatureItemBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.FeatureRowThemeGenerator

class FeatureRow : FrameLayout {
  private var _binding: ViewFeatureItemBinding? = null
  private val binding get() = _binding!!

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    initView(attrs)
  }

  private fun setTextColorUponTheTheme(tv: TextView) {
    val typedValue = TypedValue()
    val theme = context.theme
    theme.resolveAttribute(R.attr.colorPrimaryText, typedValue, true)

    val colorRes = typedValue.data
    val arr = context.obtainStyledAttributes(colorRes, intArrayOf(R.attr.colorPrimaryText))
    val textColor = arr.getColor(0, -0x1)
    tv.setTextColor(textColor)
  }

  fun initView(attrs: AttributeSet?) {
    _binding = ViewFeatureItemBinding.inflate(LayoutInflater.from(context), this, true)
    FeatureRowThemeGenerator(binding).applyTheme()

    val typedArray = context.obtainStyledAttributes(attrs, R.styleable.FeatureRow)

    try {
      val title = typedArray.getString(2)
      val subtitle = typedArray.getString(1)
      val icon = typedArray.getResourceId(0, 0)

      // Zero is the default for a missing attribute, so a row without an icon keeps the layout's
      // own image.
      if (icon != 0) {
        val iconDrawable = AppCompatResources.getDrawable(context, icon)
        binding.ivIcon.setImageDrawable(iconDrawable)
      }

      binding.tvTitle.text = title
      binding.tvSubtitle.text = subtitle
    } finally {
      typedArray.recycle()
      _binding = null
    }
  }
}
