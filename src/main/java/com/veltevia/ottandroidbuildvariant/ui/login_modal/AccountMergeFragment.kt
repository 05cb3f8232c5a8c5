/*
 * Runs the account-merge step inside a parent LoginModal. It reads a target token, target user
 * type and target type from its arguments, then either merges at once (user type "NEW") or asks
 * LoginViewModel to check whether the merge is allowed. Check results switch the layout between a
 * mergeable state with positive and negative buttons and a not-mergeable state with only the
 * neutral button. Events arrive through viewModel.state, and every handled event other than
 * Loading is followed by resetState. Loading, messages, logging, closing and the final merge
 * outcome are all forwarded to the parent, so this fragment must be a child of LoginModal.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.databinding.BsdAccountMergeBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AccountMergeFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AccountMergeFragment : Hilt_AccountMergeFragment(), LoginContract.MergeCheckView {

    lateinit var binding: BsdAccountMergeBinding
    private var loginModal: LoginModal? = null
    private var targetToken: String? = null
    private var targetUserType: String? = null
    private var targetType: String? = null
    private val viewModel: LoginViewModel by viewModels()
    /**
     * Set to true by showMergeable and to false by showNotMergeable, recording which layout is
     * shown.
     */
    private var mergeable: Boolean = true


    companion object {

        /**
         * Stores the three values under the keys that readArguments reads back; a null value is
         * stored and later read back as null.
         */
        fun newInstance(targetToken: String?, targetUserType: String?, targetType: String?): AccountMergeFragment {
            val fragment = AccountMergeFragment()
            val args = Bundle()
            args.putString("KEY_TARGET_TOKEN", targetToken)
            args.putString("KEY_TARGET_USER_TYPE", targetUserType)
            args.putString("KEY_TARGET_TYPE", targetType)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // attachToParent is false because the fragment returns the root view itself; the theme is
        // applied before the view is returned.
        binding = BsdAccountMergeBinding.inflate(inflater, container, false)
        AccountMergeFragmentThemeGenerator(binding).applyTheme()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The parent reference is cleared with the view and set again by readArguments in the next
        // onViewCreated; until then every loginModal?. call does nothing.
        loginModal = null
    }

    override fun onResume() {
        super.onResume()
        // Logs the page name through the parent on every resume, not only the first.
        logPage("page_login_otp", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run before startMergeFlow, which reads targetToken, targetUserType
        // and targetType from the fields it fills.
        readArguments()
        startMergeFlow()
        setupListeners()
    }

    private fun readArguments() {
        // The cast throws if the fragment is not hosted as a child of a LoginModal.
        loginModal = parentFragment as LoginModal
        targetToken = arguments?.getString("KEY_TARGET_TOKEN")
        targetUserType = arguments?.getString("KEY_TARGET_USER_TYPE")
        targetType = arguments?.getString("KEY_TARGET_TYPE")
    }

    private fun setupListeners() {

        binding.btPositive.setOnClickListener {
            onMergeConfirmed()
        }

        binding.btNegative.setOnClickListener {
            closeModal()
        }

        binding.btNeutral.setOnClickListener {
            onCantMergeClick()
        }

        // The collector runs only while the view lifecycle is at least STARTED and is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { event ->
                if (event is LoginViewModel.Event.Loading) {
                    loginModal?.showLoading()
                } else if (event is LoginViewModel.Event.AccountMergeCheckSuccess) {
                    loginModal?.hideLoading()
                    onMergeCheckSuccess(
                        event.sourceToken,
                        event.targetToken,
                        event.targetType,
                        event.message,
                        event.mergeable
                    )
                    viewModel.resetState()
                } else if (event is LoginViewModel.Event.AccountMergeCheckFailure) {
                    loginModal?.hideLoading()
                    onMergeCheckFailure(event.message)
                    viewModel.resetState()
                } else if (event is LoginViewModel.Event.AccountMergeSuccess) {
                    debug("initObserver() called with: event = $event")
                    // Merge success is handled only for the page tag that performAccountMerge
                    // sends (compared ignoring case); any other page is ignored and the state is
                    // not reset.
                    if (event.page.equals("page_account_merge", true)) {
                        loginModal?.hideLoading()
                        val profileValue = LoginUtils.resolveProfileValue(
                            event.token,
                            event.targetType,
                            preferences
                        )
                        onMergeSuccess(event.token, profileValue)
                        viewModel.resetState()
                    }
                } else if (event is LoginViewModel.Event.AccountMergeFailure) {
                    debug("initObserver() called with: event = $event")
                    loginModal?.hideLoading()
                    onMergeFailure(event.message)
                    viewModel.resetState()
                }
            }
        }
    }

    private fun startMergeFlow() {
        // The comparison ignores case and is false for null, so "new" merges automatically while
        // null or any other value goes to the server check.
        if (targetUserType.equals("NEW", true)) {
            showMergeable(
                preferences.userAccessToken,
                targetToken,
                targetType,
                true,
                getString(R.string.your_account_will_be_merged_automatically_please_wait)
            )
        } else {
            // The current user's access token and UUID from preferences act as the source account
            // for the check.
            viewModel.accountMergeCheck2(
                preferences.userAccessToken,
                targetToken,
                targetType,
                preferences.userUuid
            )
        }
    }

    override fun showMergeable(
        sourceToken: String?,
        targetToken: String?,
        targetType: String?,
        autoMerge: Boolean,
        message: String?
    ) {
        debug(
            "onAccountMergeable() called with: sourceToken = " + sourceToken + ", targetToken = " + targetToken + ", targetType = " + targetType + ", msg = " + message
        )
        mergeable = true
        binding.ivIcon.setImageResource(R.drawable.ic_account_merge)
        binding.tvMsg.text = message
        binding.btPositive.visibility = View.VISIBLE
        binding.btNegative.visibility = View.VISIBLE
        binding.btNeutral.visibility = View.GONE
        // Only startMergeFlow passes autoMerge as true; after a server check the user has to press
        // the positive button to merge.
        if (autoMerge) performAccountMerge()
    }

    override fun showNotMergeable(message: String?) {
        debug("onAccountNotMergeable() called with: msg = $message")
        mergeable = false
        binding.ivIcon.setImageResource(R.drawable.ic_baseline_cloud_off_24)
        binding.tvMsg.text = message
        binding.btPositive.visibility = View.GONE
        binding.btNegative.visibility = View.GONE
        binding.btNeutral.visibility = View.VISIBLE
    }

    override fun closeModal() {
        loginModal?.closeModal()
    }

    override fun logPage(pageName: String, extras: String?) {
        loginModal?.logPage(pageName, extras)
    }

    override fun logMessage(msg: String?) {
        loginModal?.showMessage(msg)
    }

    override fun onMergeCheckSuccess(
        sourceToken: String?,
        targetToken: String?,
        targetType: String?,
        msg: String?,
        mergeable: Boolean
    ) {
        debug(
            "onMergeCheckSuccess() called with: sourceToken = " + sourceToken + ", targetToken = " + targetToken + ", targetType = " + targetType + ", msg = " + msg
        )
        // The check result and its message are shown to the user through the parent's showMessage.
        logMessage("onAccountMergeCheckSuccess: $mergeable, $msg")
        if (mergeable) {
            showMergeable(sourceToken, targetToken, targetType, false, msg)
        } else {
            showNotMergeable(msg)
        }
    }

    /**
     * A failed check is only logged; the layout stays as it was, and the collector has already
     * hidden the loading indicator.
     */
    override fun onMergeCheckFailure(msg: String?) {
        debug("onMergeCheckFailure() called with: msg = $msg")
    }

    override fun onMergeSuccess(token: String?, type: String?) {
        debug("onMergeSuccess() called with: token = $token, type = $type")
        loginModal?.onAccountMergeSuccess(token, type)
    }

    override fun onMergeFailure(msg: String?) {
        debug("onMergeFailure() called with: msg = $msg")
        loginModal?.onAccountMergeFailure(msg)
    }

    override fun onMergeConfirmed() {
        performAccountMerge()
    }

    /**
     * Tokens come from the fields and preferences, not from the values passed to showMergeable,
     * and the page tag sent here is what the AccountMergeSuccess branch matches.
     */
    override fun performAccountMerge() {
        viewModel.accountMerge(
            preferences.userAccessToken,
            targetToken,
            targetType,
            preferences.userUuid,
            "page_account_merge"
        )
    }


    /**
     * Reported through the same path as a server merge failure, so the parent handles both cases
     * alike.
     */
    override fun onCantMergeClick() {
        onMergeFailure(getString(R.string.account_cant_be_merged))
    }

    /**
     * Looked up again from the singleton on every access.
     */
    override val preferences: PreferencesHelper
        get() = BaseSingleton.getPreferencesHelper()
}

/**
 * Tags every log line from this file with the fragment's name.
 */
private fun debug(msg: String) = BLogger.log("AccountMergeFragment", msg)
