package com.veltevia.ottandroidbuildvariant.dynamictheme

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import com.veltevia.ottandroidbuildvariant.databinding.FragmentNetworkErrorBinding
import com.veltevia.ottandroidbuildvariant.utils.ThemeColorModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ErrorFragmentThemeGeneratorTest {

    @Test
    fun appliesGlobalConfigColoursToTheBinding() {
        val context = RuntimeEnvironment.getApplication()
        context.setTheme(com.google.android.material.R.style.Theme_MaterialComponents)
        val binding = FragmentNetworkErrorBinding.inflate(LayoutInflater.from(context))
        val (text, background) = ThemeColorModel.textColor to ThemeColorModel.backgroundColor
        ThemeColorModel.textColor = "#123456"
        ThemeColorModel.backgroundColor = "#654321"
        try {
            ErrorFragmentThemeGenerator(binding).applyTheme()
        } finally {
            ThemeColorModel.textColor = text
            ThemeColorModel.backgroundColor = background
        }

        assertEquals(Color.parseColor("#123456"), binding.tvErrorMsg.currentTextColor)
        assertEquals(Color.parseColor("#123456"), binding.noInternet.tvOfflineMsg.currentTextColor)
        assertEquals(Color.parseColor("#654321"), (binding.noInternet.container.background as ColorDrawable).color)
    }
}
