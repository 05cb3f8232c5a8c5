/*
 * Runs a multi-step login flow inside a bottom-sheet dialog by swapping child fragments in one
 * container and keeping them on a back stack. Those screens are login option, phone input, OTP,
 * account merge and merge popup. Child fragments reach the modal through LoginContract.View, and a
 * successful login goes through onLoginSuccess, which stores tokens through LoginUtils and asks
 * LoginViewModel for profile and then subscription data. The view model answers through its state
 * flow, which setupListeners collects, and each handled event is followed by resetState. The final
 * result goes to Listener, or to MergeListener when the merge flag is set, and the modal then
 * dismisses itself.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.LoginModalThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginViewModel.Event
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isSubscriptionType
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Takes its settings from the builder and keeps them in the arguments, so a modal the system
 * recreates (through the no-argument constructor) opens the same way again; the listeners are not
 * kept, so a recreated modal's login tells no one.
 */
@AndroidEntryPoint
class LoginModal() : Hilt_LoginModal(), LoginContract.View {

    /**
     * Only modals made by Builder get a fragment manager and listeners; the five settings go into
     * arguments under keys that onCreate reads back, so the key strings must match in both places.
     */
    constructor(builder: Builder) : this() {
        fragmentManager = builder.getFragmentManager()
        listener = builder.getListener()
        mergeListener = builder.getMergeListener()
        arguments = bundleOf("pageName" to builder.getPageName(), "signup" to builder.isSignup(), "merge" to builder.isMerge(),
            "mandatory" to builder.isMandatory(), "accountType" to builder.getAccountType())
    }

    // listener
    private var listener: Listener? = null

    // merge listener
    private var mergeListener: MergeListener? = null

    // fragment manager
    private lateinit var fragmentManager: FragmentManager

    /**
     * Restored from the arguments in onCreate; the modal logs its own screen as page_login
     * whatever this holds.
     */
    private var pageName: String? = null

    // signup flag
    private var signup = false

    // merge flag
    private var merge = false

    // mandatory flag
    private var mandatory = false

    //account type
    private var accountType: String? = null

    // view binding
    private lateinit var binding: BsdLoginBinding

    // view model
    private val viewModel by viewModels<LoginViewModel>()

    // bottom sheet behavior
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    /**
     * Access token of the last successful login, set in onLoginSuccess and handed on by
     * completeModal.
     */
    private var token: String? = null

    /**
     * Kept because the subscription events carry only the subscription, so this profile is what
     * onGetUserInfo passes along with them.
     */
    private var profileInfo: ProfileInfo? = null

    /**
     * Stays false until onGetUserInfo runs after the subscription lookup succeeds or fails.
     */
    private var subscribed = false

    /**
     * Fetched from the shared singleton on each access rather than held by the modal.
     */
    override val preferences: PreferencesHelper
        get() = BaseSingleton.getPreferencesHelper()

    override fun onAttach(context: Context) {
        super.onAttach(context)

    }

    // Listener definition
    interface Listener {

        /**
         * Sent after the profile has been saved through LoginUtils and just before the
         * subscription lookup starts.
         */
        fun onProfileInfoReceived(profileInfo: ProfileInfo?, token: String?, msisdn: String?, type: String?)

        /**
         * Sent right after the tokens are stored and before the profile is requested.
         */
        fun onLoginSucceeded(token: String?, msisdn: String?, type: String?)

        /**
         * Sent after the message, when not null, has been shown as a toast.
         */
        fun onLoginFailed(msg: String?)

        /**
         * Reached through notifyCancelled, and only when the merge flag is off.
         */
        fun onCancelled()

        /**
         * Sent from onDestroyView, so it fires whenever the dialog view is torn down, including
         * after a completed login.
         */
        fun onViewDestroyed()

        /**
         * From onGetUserInfo this always arrives with shouldProceedMerge false; completeModal
         * passes whatever value its caller gives.
         */
        fun onModalCompleted(
           profileInfo: ProfileInfo?, subscribed: Boolean, shouldProceedMerge: Boolean,
            token: String?, msisdn: String?, loginType: String?
        )
    }

    /**
     * Takes the place of Listener for the final result when the modal was built with the merge
     * flag.
     */
    interface MergeListener {

        /**
         * Sent from onGetUserInfo with shouldProceedMerge false, after which the modal dismisses.
         */
        fun onAccountMergeUserInfo(
            profileInfo: ProfileInfo?, subscribed: Boolean, shouldProceedMerge: Boolean,
            token: String?, msisdn: String?, loginType: String?
        )

        /**
         * Sent after the failure toast and just before the modal dismisses.
         */
        fun onAccountMergeFailed(msg: String?)

        fun onMergeCancelled()

    }

    /**
     * Collects the settings for one modal; build passes them to the LoginModal constructor, which
     * copies them into its fields and arguments.
     */
    class Builder(
        private val fragmentManager: FragmentManager
    ) {

        private var listener: Listener? = null

        private var mergeListener: MergeListener? = null

        private var pageName: String? = null

        // signup flag
        private var signup = false

        // merge flag
        private var merge = false

        // mandatory flag
        private var mandatory: Boolean = false

        // Account type
        private var accountType: String? = null

        /**
         * Unlike the other setters this takes a non-null value; if it is never called, the account
         * type stays null.
         */
        fun setAccountType(accountType: String): Builder {
            this.accountType = accountType
            return this
        }

        fun getAccountType(): String? {
            return accountType
        }

        fun getFragmentManager(): FragmentManager {
            return fragmentManager
        }

        fun getListener(): Listener? {
            return listener
        }

        fun getMergeListener(): MergeListener? {
            return mergeListener
        }

        fun getPageName(): String? {
            return pageName
        }

        fun isSignup(): Boolean {
            return signup
        }

        fun isMandatory(): Boolean {
            return mandatory
        }

        fun isMerge(): Boolean {
            return merge
        }

        /**
         * Each call makes a new modal from the current settings; showDialog must then be called on
         * it to display it.
         */
        fun build() = LoginModal(this)

        fun setListener(listener: Listener?) = apply {
            this.listener = listener
        }

        fun setMergeListener(mergeListener: MergeListener?) = apply {
            this.mergeListener = mergeListener
        }

        fun setPageName(pageName: String?) = apply {
            this.pageName = pageName
        }

        fun setSignup(signup: Boolean) = apply {
            this.signup = signup
        }

        fun setMerge(merge: Boolean) = apply {
            this.merge = merge
        }

        fun setMandatory(mandatory: Boolean) = apply {
            this.mandatory = mandatory
        }
    }

    /**
     * Reads the settings back before any dialog is built, so onCreateDialog and setupInitialView
     * see them both on first show and after the system recreates the modal.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireArguments().run {
            pageName = getString("pageName")
            signup = getBoolean("signup")
            merge = getBoolean("merge")
            mandatory = getBoolean("mandatory")
            accountType = getString("accountType")
        }

        // The style must be set here, before onCreateDialog creates the dialog, or it has no
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.BottomSheetDialog_Login)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // The binding must exist before setupInitialView and setupListeners run below, since both
        // reach into its views.
        binding = BsdLoginBinding.inflate(LayoutInflater.from(context))
        val view = binding.root

        LoginModalThemeGenerator(binding).applyTheme()

        bottomSheetDialog.setContentView(view)
        // A touch outside the sheet does nothing; the user leaves through cancel, back, or by
        // dragging the sheet to hidden.
        bottomSheetDialog.setCanceledOnTouchOutside(false)

        // The behavior is attached to the sheet container that wraps the content view, hence the
        // parent.
        bottomSheetBehavior = BottomSheetBehavior.from(view.parent as View)

        notifyCancelled()

        setupInitialView()

        setupListeners()

        return bottomSheetDialog
    }

    override fun onStart() {
        super.onStart()

        // show the bottom sheet in collapsed state
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_COLLAPSED
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so coming back to the dialog logs the page again.
        logPage("page_login", null)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        listener?.onViewDestroyed()
    }

    override fun onDestroy() {
        super.onDestroy()

        // Only the login listener is dropped; the merge listener stays referenced.
        listener = null
    }

    /**
     * Skips showing once the host manager is destroyed; fragmentManager is lateinit, so a modal
     * not made by Builder throws here.
     */
    fun showDialog() {
        if (fragmentManager.isDestroyed.not()) {
            show(fragmentManager, "LoginModal")
        }
    }

    override fun dismissModal() {
        dismiss()
    }

    /**
     * Chooses the listener by the merge flag, the same split onGetUserInfo uses for the final
     * result.
     */
    private fun notifyCancelled() {
        if (merge) {
            mergeListener?.onMergeCancelled()
        } else {
            listener?.onCancelled()
        }
    }

    private fun setupListeners() {
        bottomSheetBehavior?.setBottomSheetCallback(
            object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // dismiss the modal once the sheet is hidden
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        dismissModal()
                    }
                }
            }
        )

        // Back pops one child screen or closes at the root; cancel always closes.
        binding.bsdLoginTopBar.btBack.setOnClickListener { onBackButton() }
        binding.bsdLoginTopBar.btCancel.setOnClickListener { closeModal() }

        // Collection runs only while the modal is at least started and pauses while it is stopped.
        lifecycleScope.launchWhenStarted {
            viewModel.state.collect {
                when (it) {

                    is Event.Loading -> showLoading()

                    is Event.GetProfileInfoSuccess -> {

                        hideLoading()
                        // The login type comes from the companion object, not from this event.
                        onGetProfileInfo(it.profileInfo, preferences.userAccessToken, preferences.msisdn, LoginModal.getLoginType())
                        // Resetting after each handled event keeps a later collection from
                        // handling the same event again.
                        viewModel.resetState()
                    }

                    is Event.GetProfileInfoFailure -> {

                        hideLoading()
                        viewModel.resetState()
                    }

                    is Event.GetSubscriptionInfoSuccess -> {

                        hideLoading()
                        val isSubscribed = it.subscription.isSubscriptionType

                        onGetUserInfo(profileInfo, isSubscribed, preferences.userAccessToken, preferences.msisdn, LoginModal.getLoginType())
                        viewModel.resetState()
                    }

                    is Event.GetSubscriptionInfoFailure -> {

                        hideLoading()
                        // A failed subscription lookup still finishes the login, reported as not
                        // subscribed.
                        onGetUserInfo(profileInfo, false, preferences.userAccessToken, preferences.msisdn, LoginModal.getLoginType())
                        viewModel.resetState()
                    }

                    is Event.AccountMergeSuccess -> {
                        // A merge success for any other page is neither handled nor reset here.
                        if (it.page.equals("page_login_option", true)) {

                            hideLoading()
                            // The login type is worked out through LoginUtils from the merged
                            // token and the target type.
                            val type = LoginUtils.resolveProfileValue(it.token, it.targetType, preferences)

                            // Reset first: onLoginSuccess posts its profile result to this same state.
                            viewModel.resetState()
                            onAccountMergeSuccess(it.token, type)
                        }
                    }

                    is Event.AccountMergeFailure -> {
                        hideLoading()
                        onAccountMergeFailure(it.message)
                        viewModel.resetState()
                    }
                }
            }
        }
    }

    /**
     * A mandatory modal hides its close button and is not cancelable, so the back key cannot
     * dismiss it either.
     */
    private fun setupInitialView() {
        if (mandatory) {
            hideCloseButton()
            isCancelable = false
        }
        // The first screen is added to the back stack, so at the root the back stack holds one
        // entry.
        navigateToLoginOption(signup, merge, mandatory)
    }

    // view functions
    override fun refreshBackButton() {
        // Always shows the back button, even on the root screen, where tapping it dismisses the
        // modal.
        showBackButton()
    }

    override fun showBackButton() {
        binding.bsdLoginTopBar.btBack.visibility = View.VISIBLE
    }

    override fun hideBackButton() {
        // INVISIBLE keeps the button's space, so the rest of the top bar does not shift.
        binding.bsdLoginTopBar.btBack.visibility = View.INVISIBLE
    }

    override fun hideCloseButton() {
        binding.bsdLoginTopBar.btCancel.visibility = View.INVISIBLE
    }

    override fun showLoading() {
        binding.bsdLoginTopBar.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // GONE removes the progress bar from layout, unlike the INVISIBLE used for the buttons.
        binding.bsdLoginTopBar.progressBar.visibility = View.GONE
    }

    override fun showMessage(msg: String?) {
        // A null message is dropped without a toast.
        if (msg == null) {
            return
        }

        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Reports the cached profile, subscription flag and token; phone number and login type come
     * from the shared companion fields.
     */
    override fun completeModal(shouldProceedMerge: Boolean) {
        listener?.onModalCompleted(
            profileInfo, subscribed, shouldProceedMerge
            , token = token, msisdn = getMsisdn(), loginType = getLoginType()
        )
        dismissModal()
    }

    override fun closeModal() {
        dismissModal()
    }

    // navigation
    override fun navigateToLoginOption(signup: Boolean, merge: Boolean, mandatory : Boolean) {
        // Every navigation call adds to the back stack and never clears it.
        doFragmentTransaction(LoginOptionFragment.newInstance(isSignup = signup, isMerge = merge, isLoginMandatory = mandatory), "LoginOptionFragment", true, false)
    }

    override fun navigateToInputPhone() {
        doFragmentTransaction(InputPhoneFragment.newInstance(), "InputPhoneFragment", true, false)
    }

    override fun navigateToAccountMerge(targetToken: String?, targetUserType: String?, targetType: String?) {
        doFragmentTransaction(
            AccountMergeFragment.newInstance(targetToken, targetUserType, targetType),
            "AccountMergeFragment", true, false
        )
    }

    override fun navigateToMergePopup() {
        doFragmentTransaction(MergePopupFragment.newInstance(), "MergePopupFragment", true, false)
    }

    override fun navigateToInputOtp() {
        doFragmentTransaction(InputOtpFragment.newInstance(), "InputOtpFragment", true, false)
    }

    /**
     * Replaces whatever sits in frame2 with the given fragment, tagging it and its back stack
     * entry with the same tag.
     */
    override fun doFragmentTransaction(fragment: Fragment, tag: String, addToBackStack: Boolean, clearBackStack: Boolean) {
        if (clearBackStack) {

            // Passing null with INCLUSIVE pops every entry; an IllegalStateException is only
            // printed and the replace still goes ahead.
            try {
                childFragmentManager.popBackStack(
                    null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE
                )
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }

        val fragmentTransaction: FragmentTransaction = childFragmentManager.beginTransaction().replace(R.id.frame2, fragment, tag)

        // add the transaction to the back stack if requested
        if (addToBackStack){
           fragmentTransaction.addToBackStack(tag)
        }

        // When state is already saved or the manager is destroyed, the transaction is dropped
        // uncommitted, yet the back button is still refreshed.
        if (!childFragmentManager.isStateSaved && !childFragmentManager.isDestroyed ) {
            fragmentTransaction.commitAllowingStateLoss()
        }

        // make the back button visible again
        refreshBackButton()
    }

    override fun onBackButton() {

        // Example: option then phone gives two entries, so back pops to option; at option the
        // count is one and back dismisses the modal.
        if (childFragmentManager.backStackEntryCount <= 1) {
            dismissModal()
        } else {
            childFragmentManager.popBackStack()
        }
    }

    // data functions
    override fun logPage(pageName: String, value: String?) {
        // The title combines the page name with the optional value through AnalyticsUtils.
        val pageTitle: String = AnalyticsUtils.buildPageTitle(pageName, value)
        EventsTracker.trackActivityScreen(
            requireActivity(),
            pageTitle,
            pageName,
            null,
            null
        )
    }

    override fun isMerge() = merge

    /**
     * Returns the shared companion value, so a number set in one modal is still seen by later
     * ones.
     */
    override fun getMsisdn() = msisdn

    override fun getCountryCodeName() = countryCodeName

    override fun getAccountType() = accountType


    override fun setMsisdn(s: String?) {
        // Writes the companion field, which every LoginModal instance shares.
        msisdn = s
    }

    override fun setCountryCodeName(s: String?) {
        countryCodeName = s
    }


    /**
     * A new Facebook user is merged at once under page_login_option, and the result comes back as
     * AccountMergeSuccess in setupListeners; any other case opens the merge screen.
     */
    override fun onGetSecondToken(token: String?, userType: String?, type: String?) {
        if (type.equals("FACEBOOK", true) &&
            userType.equals("NEW", true)) {

            // if login successful with facebook and user is new
            viewModel.accountMerge(
                token1 = preferences.userAccessToken,
                userType1 = token,
                type1 = type,
                uuid = preferences.userUuid,
                page = "page_login_option"
            )
        } else {
            // otherwise navigate to AccountMergeFragment
            navigateToAccountMerge(token, userType, type)
        }
    }

    /**
     * Saves and reports the profile, then starts the subscription lookup whose result reaches
     * onGetUserInfo through the state collector.
     */
    override fun onGetProfileInfo(profileInfo: ProfileInfo?, token: String?, msisdn: String?, type: String?) {

        this.profileInfo = profileInfo

        // updating profile after getting profile data
        LoginUtils.saveProfileAfterLogin(profileInfo, preferences)
        listener?.onProfileInfoReceived(profileInfo, token, msisdn, type)
        viewModel.getSubscriptionInfo()
    }

    override fun onLoginSuccess(token: String?, msisdn: String?, type: String?) {
        // A null or empty token changes nothing and notifies no one.
        if (token.isNullOrEmpty()) {
            return
        }
        // Stored in the companion object, so the getLoginType calls in the state collector see it.
        loginType = type
        this.token = token

        // first set tokens and saving user info
        LoginUtils.onLogin(token, msisdn, type, preferences)
        // detecting operator if login type otp
        if (loginType.equals("OTP", true)) {
            // The OTP check ignores case.
            viewModel.detectOperator()
        }
        // notifying login success
        listener?.onLoginSucceeded(token, msisdn, type)
        // getting profile data now
        viewModel.getProfileInfo()
        // Both requests start at once without waiting for each other.
        viewModel.getAccessibleTvodIds()
    }

    override fun onLoginFailure(msg: String?) {
        showMessage(msg)
        listener?.onLoginFailed(msg)
    }

    override fun onGetUserInfo(
        profileInfo: ProfileInfo?, isSubscribed: Boolean, token: String?, msisdn: String?, loginType: String?
    ) {
        // Pack items are fetched before the result is reported, on every path through this method.
        PackUtils.fetchInvoicePackItems()
        subscribed = isSubscribed

        if (merge) {
            // if merge modal then update mergeListener and dismiss login modal
            mergeListener?.onAccountMergeUserInfo(profileInfo = profileInfo, subscribed = isSubscribed,
                shouldProceedMerge = false, token = token, msisdn = msisdn, loginType = loginType)
            dismissModal()
        } else {
            // if it's normal modal then either merge or complete
            val shouldMerge: Boolean = LoginUtils.needsMergeConfirmation(profileInfo, loginType)
            if (shouldMerge) {
                navigateToMergePopup() // Navigating to the merge popup
            } else {
                listener?.onModalCompleted(profileInfo, isSubscribed, shouldMerge, token, msisdn, loginType)
                dismissModal()
            }
        }
    }

    override fun onAccountMergeFailure(msg: String?) {
        showMessage(msg)
        mergeListener?.onAccountMergeFailed(msg)
        // Dismisses even for a normal login modal, ending the flow after the toast.
        dismissModal()
    }

    override fun onAccountMergeSuccess(token: String?, type: String?) {
        // The merged token is treated as a fresh login with the stored phone number, which runs
        // the profile and subscription steps again.
        onLoginSuccess(token, preferences.msisdn, type)
    }

    companion object {
        /**
         * These companion fields outlive any one modal and are shared by all of them, through
         * dismissals and recreation.
         */
        private var countryCodeName: String? = null
        private var msisdn: String? = null
        private var loginType: String? = null


        fun getLoginType(): String? {
            return loginType
        }
    }
}
