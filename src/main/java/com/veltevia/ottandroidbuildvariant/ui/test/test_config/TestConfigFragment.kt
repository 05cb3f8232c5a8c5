/*
 * Shows a debug screen where three switches toggle process-wide flags and a text console prints
 * the DbgUtils map after each change. onCreateView inflates the binding. onViewCreated then builds
 * the presenter, sets the switches from the current flags and only afterwards attaches listeners,
 * so that initial sync fires no listener. Each switch listener writes its flag and redraws the
 * console, and the OK button only records analytics events.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_config

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.mirevio.view.utils.TestConfig
import com.veltevia.ottandroidbuildvariant.analytics.facebook.AppEventsHelper
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTestConfigBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.test.DbgUtils
import com.veltevia.ottandroidbuildvariant.ui.test.TestContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TestConfigFragment : TestContract.TestConfigView, Hilt_TestConfigFragment() {

    @Inject
    lateinit var userRepo: UserRepo

    private lateinit var presenter: TestContract.TestConfigPresenter

    companion object {
        /**
         * The arguments Bundle is empty; setting it only makes the fragment's arguments non-null.
         */
        internal fun newInstance(): TestConfigFragment {
            val fragment = TestConfigFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    fun initPresenter() {
        // userRepo must already be injected here, which Hilt does before the view is created.
        this.presenter = TestConfigPresenter(this, userRepo, this.preferences)
    }

    private fun setupListeners() {
        binding.okButton.setOnClickListener { AppEventsHelper.trackTestEvent() }
        // Returning true consumes the long press so it is not also treated as a click.
        binding.okButton.setOnLongClickListener {
            AppEventsHelper.trackEventAddToWishlist()
            true
        }
        binding.dtSwitch.setOnCheckedChangeListener { _, _ ->
            AbstractThemeGenerator.isEnabled = binding.dtSwitch.isChecked
            refreshConsole()
        }
        binding.loadThumbSwitch.setOnCheckedChangeListener { _, _ ->
            TestConfig.playbackEnabled = binding.loadThumbSwitch.isChecked
            refreshConsole()
        }
        binding.gpSyncSwitch.setOnCheckedChangeListener { _, _ ->
            TestConfig.featureEnabled = binding.gpSyncSwitch.isChecked
            refreshConsole()
        }
        // Renders the console once for the flag values just synced, since no switch listener has
        // fired yet.
        updateConsole()
    }

    /**
     * Inflate the layout for this fragment
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTestConfigBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        // The presenter is created only in onViewCreated, so it is detached only if the view was
        // created.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        setupInitialState()
        setupListeners()
    }

    private fun setupInitialState() {
        binding.dtSwitch.isChecked = AbstractThemeGenerator.isEnabled
        binding.loadThumbSwitch.isChecked = TestConfig.playbackEnabled
        binding.gpSyncSwitch.isChecked = TestConfig.featureEnabled
    }

    fun updateConsole() {
        val debugInfo = DbgUtils.collectDebugInfo()
        // HashMap.toString gives text in {key=value, ...} form, with no fixed key order.
        binding.consoleText.text = debugInfo.toString()
    }

    private lateinit var binding: FragmentTestConfigBinding

    /**
     * Used by the switch listeners and does exactly what updateConsole does.
     */
    fun refreshConsole() = updateConsole()

}
