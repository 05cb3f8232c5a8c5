/*
 * Shows a two-button merge prompt inside a LoginModal and hands the user's answer back to that
 * parent. After the view is created, the fragment first captures its parent, then wires both
 * buttons. Each button routes through closeMergePopup, which passes true or false to the parent's
 * completeModal. Page views are logged through the same parent, and the parent reference is
 * cleared when the view is destroyed, so later calls do nothing.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.veltevia.ottandroidbuildvariant.databinding.BsdMergePopupBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.MergePopupFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BLogger
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MergePopupFragment : Hilt_MergePopupFragment(), LoginContract.MergePopupView {

    /*
    * Inner
    * */
    companion object {
        /**
         * Arguments are an empty Bundle, so the popup carries no input state of its own.
         */
        fun newInstance(): MergePopupFragment {
            val args = Bundle()

            val fragment = MergePopupFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /*
    * Variables
    * */
    //First create the binding object in an uninitialized state
    private lateinit var binding: BsdMergePopupBinding
    /**
     * Set in onViewCreated and cleared in onDestroyView; every use goes through a safe call, so
     * nothing is sent to the parent while this is null.
     */
    private var loginModal: LoginModal? = null
    private val viewModel by viewModels<LoginViewModel>()

    /*
    * Overridden
    * */
    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for context fragment using binding
        binding = BsdMergePopupBinding.inflate(inflater, container, false)
        // Setup theme
        MergePopupFragmentThemeGenerator(binding).applyTheme()

        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the parent reference together with the view, so a fragment without a view no
        // longer reaches the modal.
        loginModal = null
    }

    override fun onResume() {
        super.onResume()

        // Runs on each resume, after onViewCreated has set the parent, so every return to the
        // screen logs again, with no class name.
        trackPageView("page_login_otp", null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First attach the parent
        attachParentLoginModal()

        // Setup ui state
        setupPopupState()
        
        // Adding click listener
        setClickListeners()
    }

    /**
     * Must run before setClickListeners; otherwise a click would find a null parent and be
     * ignored.
     */
    private fun attachParentLoginModal() {
        // The parent fragment is required to be the hosting LoginModal
        this.loginModal = parentFragment as LoginModal
    }

    /*
    * Popup state
    * */
    private fun setupPopupState() {

    }

    private fun setClickListeners() {
        // Positive means proceed with the merge (true), and negative means do not (false).
        binding.btPositive.setOnClickListener(this::onConfirmClick)
        binding.btNegative.setOnClickListener(this::onCancelClick)
    }

    private fun onConfirmClick(v: View) {
        onConfirmMerge()
    }

    private fun onCancelClick(v: View) {
        onCancelMerge()
    }

    /*
    * Contracts
    * */
    override fun onConfirmMerge() {
        closeMergePopup(true)
    }

    override fun onCancelMerge() {
        closeMergePopup(false)
    }

    /**
     * Does not dismiss anything itself; the parent decides what completing with this flag means.
     */
    override fun closeMergePopup(shouldProceedMerge: Boolean) {
        debugLog(this, "onCloseMergePopup() called with: shouldProceedMerge = $shouldProceedMerge")

        // Close with the give value
        loginModal?.completeModal(shouldProceedMerge)
    }

    override fun trackPageView(pageName: String, className: String?) {
        loginModal?.logPage(pageName, className)
    }
}

/**
 * Tags messages with the owner's simple class name, for example "MergePopupFragment".
 */
private fun debugLog(owner: Any, msg: String) = BLogger.log(owner.javaClass.simpleName, msg)
