/*
 * Hosts a debug screen whose three buttons swap the config, theme and dialog test fragments into
 * one frame container. onCreate inflates the view binding, applies the generated theme to it,
 * builds the presenter, sets up the toolbar and shows the config fragment first, then wires the
 * buttons. Every swap goes through replaceFragment with the back stack cleared and nothing added,
 * so the stack holds no fragment entries for Back to pop.
 */
package com.veltevia.ottandroidbuildvariant.ui.test

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.ActivityTestBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.TestActivityThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.test.test_config.TestConfigFragment
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestDialogFragment
import com.veltevia.ottandroidbuildvariant.ui.test.test_theme.TestThemeFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TestActivity : TestContract.View, Hilt_TestActivity() {
    private lateinit var presenter: TestContract.Presenter

    /**
     * Clearing pops every back stack entry, since a null name with POP_BACK_STACK_INCLUSIVE
     * matches all of them. The IllegalStateException raised once state is saved is swallowed so
     * the swap can still be attempted.
     */
    fun replaceFragment(fragment: Fragment, tag: String, addToBackStack: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {
            try {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            } catch (ignored: IllegalStateException) {

            }
        }
        if (!isFinishing) {
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.frame, fragment, tag)
            if (addToBackStack) {
                fragmentTransaction.addToBackStack(tag)
            }
            // When state is already saved or the manager is destroyed, the transaction is dropped
            // without a commit, so a swap requested then simply does not happen.
            if (!supportFragmentManager.isStateSaved && !supportFragmentManager.isDestroyed) {
                fragmentTransaction.commitAllowingStateLoss()
            }
        }
    }

    private fun initPresenter() {
        presenter = TestPresenter(this, this.getPreferencesHelper())
    }

    private fun setupListeners() {
        binding.btTestConfig.setOnClickListener { showConfigFragment() }
        binding.btTheme.setOnClickListener { showThemeFragment() }
        binding.btDialog.setOnClickListener { showDialogFragment() }
    }

    private fun setupInitialState() {
        setupToolbar()
        showConfigFragment()
    }

    fun showDialogFragment() {
        replaceFragment(TestDialogFragment.newInstance(), "TestDialogFragment", false, true)
    }

    fun showConfigFragment() {
        replaceFragment(TestConfigFragment.newInstance(), "TestConfigFragment", false, true)
    }

    fun showThemeFragment() {
        replaceFragment(TestThemeFragment.newInstance(), "TestThemeFragment", false, true)
    }

    private lateinit var binding: ActivityTestBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestBinding.inflate(layoutInflater)
        setContentView(binding.root)

        TestActivityThemeGenerator(binding).applyTheme()

        initPresenter()
        setupInitialState()
        setupListeners()
    }

    private fun setupToolbar() {
        // Returns null when the layout has no toolbar view, and then no action bar is set up.
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        if (toolbar != null) {
            setSupportActionBar(toolbar)
            supportActionBar?.setHomeButtonEnabled(true)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The home arrow acts as Back, yet the result from super is still returned.
            onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    companion object

}
