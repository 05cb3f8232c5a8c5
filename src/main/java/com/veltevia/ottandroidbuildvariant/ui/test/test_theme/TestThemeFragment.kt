/*
 * Shows a themed test screen with three click handlers. One switches three buttons depending on
 * whether testPrimaryButton is enabled, one opens LinkDispatcherActivity, and one calls
 * hideProgressIndicator. onCreateView inflates the binding and applies
 * TestThemeFragmentThemeGenerator to it before returning the root. onViewCreated then builds the
 * presenter from this fragment, the injected userRepo and preferences, and attaches the listeners.
 * onDestroy detaches the presenter's view when one was created.
 */
package com.veltevia.ottandroidbuildvariant.ui.test.test_theme

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTestThemeBinding
import com.veltevia.ottandroidbuildvariant.deeplink.uris.LinkDispatcherActivity
import com.veltevia.ottandroidbuildvariant.dynamictheme.TestThemeFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.ui.test.TestContract
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class TestThemeFragment : Hilt_TestThemeFragment(), TestContract.TestThemeView {

    /**
     * Hilt injects this when the fragment attaches, so it is set before initPresenter reads it in
     * onViewCreated.
     */
    @Inject
    lateinit var userRepo    : UserRepo
    /**
     * Created in onViewCreated. onDestroy calls detachView on it only if onViewCreated has
     * already run.
     */
    lateinit var presenter : TestContract.TestThemePresenter
    private lateinit var binding    : FragmentTestThemeBinding

    private fun initPresenter() {
        // Passes this fragment as the view the presenter reports to.
        presenter    = TestThemePresenter(this, userRepo, preferences)
    }

    private fun setClickListeners() {
        binding.enableDisableButton.setOnClickListener { onToggleClicked() }
        binding.testPrimaryButton.setOnClickListener { openLinkDispatcher() }
        binding.testSecondaryButton.setOnClickListener { onRetryClicked() }
    }

    private fun prepareViews() {

    }

    fun enableButtons() {
        disableButton(binding.testPrimaryButton)
        disableButton(binding.testSecondaryButton)
        disableButton(binding.testPrimaryTextButton)
    }

    fun disableButtons() {
        enableButton(binding.testPrimaryButton)
        enableButton(binding.testSecondaryButton)
        enableButton(binding.testPrimaryTextButton)
    }

    private fun onToggleClicked() {
        // Only testPrimaryButton's state picks the branch; testSecondaryButton and
        // testPrimaryTextButton are changed along with it, but their own state is not checked.
        if (binding.testPrimaryButton.isEnabled)
            enableButtons()
        else
            disableButtons()
    }

    private fun openLinkDispatcher() {
        // Fragment.startActivity throws IllegalStateException if the fragment is not attached to
        // an activity.
        startActivity(Intent(activity,LinkDispatcherActivity::class.java))
    }

    private fun onRetryClicked() {
        hideProgressIndicator()
    }

    override fun onCreateView(
        inflater     : LayoutInflater,
        container    : ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTestThemeBinding.inflate(inflater, container, false)
        // The theme is applied to the freshly inflated views before the root is returned, so the
        // view hierarchy is themed before the fragment manager adds it to the screen.
        TestThemeFragmentThemeGenerator(binding)
            .applyTheme()
        return binding.root
    }

    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(
        view             : View,
        savedInstanceState   : Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        prepareViews()
        setClickListeners()
    }

    companion object {
        /**
         * arguments is an empty Bundle, and this class reads no keys from it.
         */
        fun newInstance() = TestThemeFragment().apply {
            arguments = Bundle().apply { }
        }
    }
}
