/*
 * Hosts the app settings screen. It inflates and themes the layout, then shows a toolbar with an
 * Up button. The screen title is set through the view model and reaches screenTitle through the
 * LiveData observer. Each resume logs a page view.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.ActivityAppSettingsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AppSettingsActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel.AppSettingsViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AppSettingsActivity : Hilt_AppSettingsActivity() {

    lateinit var binding: ActivityAppSettingsBinding

    private val viewModel: AppSettingsViewModel by viewModels()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAppSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // The theme is applied after setContentView, once the binding's views exist.
        AppSettingsActivityThemeGenerator(binding).applyTheme()
        initObserver()
        setupToolbar()
    }

    private fun initObserver() {
        // If the view model returns no LiveData, the title is never observed. The observer is tied
        // to this activity's lifecycle.
        viewModel.getTitleLiveData()?.observe(this) {
            screenTitle = it
        }
    }

    private fun setupToolbar() {
        viewModel.setTitle(getString(R.string.title_app_settings))
        setSupportActionBar(binding.actionbar.toolbar)
        supportActionBar?.setHomeButtonEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // INVISIBLE hides the logo but keeps its space in the toolbar, unlike GONE.
        binding.actionbar.ivActionbarLogo.visibility = View.INVISIBLE
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The Up arrow acts as a back press, and returning true marks the event as handled.
            android.R.id.home -> {
                super.onBackPressed()
                return true
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
        // This runs on each resume, so coming back to the screen logs it again.
        logPage("page_settings", null)
    }
}
