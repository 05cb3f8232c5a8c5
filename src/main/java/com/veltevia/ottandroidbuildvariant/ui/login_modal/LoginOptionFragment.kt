/*
 * Bottom-sheet page inside a LoginModal parent that offers Facebook and phone login and switches
 * its texts between login, signup and account-merge layouts. newInstance stores three flags as
 * arguments, and onViewCreated runs parseArguments, initViews and setupListeners in that order,
 * because the later steps read the page and loginModal that parseArguments sets. For Facebook,
 * loginWithFacebook starts LoginManager with callbackManager, and the registered callback sends
 * the token to handleFacebookToken and then to the view model. The view model's state is collected
 * through InitObserverCollector, which calls onFbLoginSuccess or onFbLoginFailure, and these hand
 * the result to loginModal. Phone login and page tracking are passed to the modal as well.
 */
package com.veltevia.ottandroidbuildvariant.ui.login_modal

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.base.data.prefs.PreferencesHelper
import com.veltevia.ottandroidbuildvariant.databinding.BsdLoginOptionBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.LoginOptionFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.BLogger
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.facebook.CallbackManager
import com.facebook.FacebookAuthorizationException
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.telenor.connect.ConnectSdk
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LoginOptionFragment : Hilt_LoginOptionFragment(), LoginContract.LoginOptionView {
    private lateinit var binding: BsdLoginOptionBinding
    /**
     * Null until parseArguments runs in onViewCreated, so every use goes through a safe call; it
     * is internal so InitObserverCollector can reach it.
     */
    internal var loginModal: LoginModal? = null
    /**
     * Internal so the collector can call resetState after handling a Facebook result.
     */
    internal val viewModel: LoginViewModel by viewModels()
    /**
     * Records which layout is showing; the tvSignup toggle reads it to decide which layout to
     * switch to.
     */
    private var page: LoginContract.Page = LoginContract.Page.LOGIN_OPTION
    /**
     * One manager per fragment instance, shared by registerCallback and logInWithReadPermissions
     * so results reach the registered callback.
     */
    private var callbackManager: CallbackManager = CallbackManager.Factory.create()
    /**
     * Nullable because arguments?.getBoolean yields null when there are no arguments; it is only
     * compared with == true, so null acts like false.
     */
    private var loginMandatory: Boolean? = false

    companion object {
        /**
         * The bundle keys written here must match the ones parseArguments reads.
         */
        fun newInstance(
            isSignup: Boolean,
            isMerge: Boolean,
            isLoginMandatory: Boolean
        ): LoginOptionFragment {
            logger("newInstance() called with: isSignup = $isSignup, isMerge = $isMerge")
            val fragment = LoginOptionFragment()
            val args = Bundle().apply {
                putBoolean("isSignup", isSignup)
                putBoolean("isMerge", isMerge)
                putBoolean("isLoginMandatory", isLoginMandatory)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override val preferencesHelper: PreferencesHelper
        get() = BaseSingleton.getPreferencesHelper()

    /**
     * Only hides buttons and never shows them, so running it after the page layout keeps an
     * unavailable type hidden even when onConnectFbView has made btFb visible.
     */
    private fun updateLoginTypeVisibility() {
        if (!LoginUtils.isLoginOptionAvailable(LoginType.OTP)) binding.btPhone.visibility =
            View.GONE
        if (!LoginUtils.isLoginOptionAvailable(LoginType.FACEBOOK)) binding.btFb.visibility =
            View.GONE
    }

    private fun registerFacebookCallback() {
        // Register facebook login callback
        LoginManager.getInstance()
            .registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    logger("LoginManager: facebook:onSuccess:$loginResult")
                    handleFacebookToken(loginResult.accessToken.token)
                }

                override fun onCancel() {
                    handleFacebookTokenFailure("onCancel")
                }

                override fun onError(error: FacebookException) {
                    logger("LoginManager: facebook:onError ${error.message}")
                    handleFacebookTokenFailure(error.message)

                    // After the failure is reported, an authorization error also clears the stored
                    // Facebook session.
                    if (error is FacebookAuthorizationException) {
                        LoginUtils.clearFacebookSession()
                    }
                }
            })
    }

    /**
     * Assumes the parent fragment is a LoginModal; any other parent makes the cast throw. Merge
     * wins over signup: with isSignup and isMerge both true, page ends as MERGING_OPTION because
     * it is assigned last.
     */
    private fun parseArguments() {
        loginModal = parentFragment as LoginModal
        val isSignup = arguments?.getBoolean("isSignup")
        val isMerge = arguments?.getBoolean("isMerge")
        loginMandatory = arguments?.getBoolean("isLoginMandatory")
        if (isSignup == true) page = LoginContract.Page.SIGNUP_OPTION
        if (isMerge == true) page = LoginContract.Page.MERGING_OPTION
    }

    private fun setupListeners() {
        binding.btFb.setOnClickListener { loginWithFacebook() }
        binding.btPhone.setOnClickListener { onPhoneLoginClicked() }
        // From LOGIN_OPTION this goes to signup; from any other page it goes back to login.
        binding.tvSignup.setOnClickListener {
            if (page == LoginContract.Page.LOGIN_OPTION) {
                showSignupOption()
            } else {
                showLoginOption()
            }
        }

        // Register observer
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect(InitObserverCollector(this@LoginOptionFragment))
        }
    }

    private fun initViews() {
        // The else branch covers SIGNUP_OPTION.
        when (page) {
            LoginContract.Page.MERGING_OPTION -> {
                showMergingView(loginModal?.getAccountType())
            }
            LoginContract.Page.LOGIN_OPTION -> {
                showLoginOption()
            }
            else -> {
                showSignupOption()
            }
        }

        updateLoginTypeVisibility()
        // The callback is registered again each time the view is created, on the fragment's single
        // callbackManager.
        registerFacebookCallback()

        // Click on the subtitle does nothing
        binding.tvSubtitle.setOnClickListener {
        }
    }

    /**
     * Used in merge mode when the existing account is OTP, so only Facebook is offered for
     * linking.
     */
    override fun onConnectFbView(accountType: String?) {
        logger("onConnectFbView() called with: accountType = $accountType")
        binding.btPhone.visibility = View.GONE
        binding.btFb.visibility = View.VISIBLE
        binding.tvHeader.text = getString(R.string.connect_account)
        binding.tvSubtitle.text = getString(R.string.use_your_social_account_for_faster_login)
    }

    /**
     * Used in merge mode for any account type other than OTP, so only phone is offered and the
     * subtitle is hidden.
     */
    override fun onConnectPhoneView(accountType: String?) {
        logger("onConnectPhoneView() called with: accountType = $accountType")
        binding.btFb.visibility = View.GONE
        binding.btPhone.visibility = View.VISIBLE
        binding.tvSubtitle.visibility = View.GONE

        binding.tvHeader.text = getString(R.string.connect_account)
    }

    /**
     * The session is cleared first so each attempt starts a new Facebook login, asking only for
     * public_profile.
     */
    override fun loginWithFacebook() {
        LoginUtils.clearFacebookSession()
        LoginManager.getInstance()
            .logInWithReadPermissions(this, callbackManager, listOf("public_profile"))
    }

    override fun onFbLoginFailure(msg: String?) {
        logger("onFbLoginFailure() called with: msg = $msg")
        loginModal?.onLoginFailure(msg)
    }

    /**
     * In merge mode the token becomes the second token with provider "FACEBOOK". Otherwise it
     * completes a normal login with a null second argument and the lowercase "facebook".
     */
    override fun onFbLoginSuccess(token: String?, userType: String?) {
        logger("onFbLoginSuccess() called with: token = $token")

        // for merging second token
        if (loginModal?.isMerge().orFalse()) {
            loginModal?.onGetSecondToken(token, userType,"FACEBOOK")
            return
        }

        // for new login with fb
        loginModal?.onLoginSuccess(token, null, "FACEBOOK".lowercase())
    }

    override fun handleFacebookToken(accessToken: String?) {
        logger("onGetFacebookToken() called with: accessToken = $accessToken")
        // A null or empty token stops here, with no view model call and no failure reported.
        if (accessToken.isNullOrEmpty()) return
        // Sends the stored user UUID along with the token.
        viewModel.loginWithFbToken2(accessToken, preferencesHelper.getUserUuid())
    }

    override fun handleFacebookTokenFailure(msg: String?) {
        logger("onGetFacebookTokenFailure() called with: msg = $msg")
    }

    /**
     * The subtitle is shown and filled only when login is mandatory; otherwise the header just
     * reads the log-in text.
     */
    override fun showLoginOption() {
        page = LoginContract.Page.LOGIN_OPTION
        binding.tvHeader.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
        if (loginMandatory == true) {
            binding.tvSubtitle.visibility = View.VISIBLE
        } else {
            binding.tvSubtitle.visibility = View.GONE
        }
        binding.tvFooter.visibility = View.VISIBLE
        binding.tvSignup.visibility = View.VISIBLE
        if (loginMandatory == true){
            binding.tvHeader.text = getString(R.string.header_bottomsheet_login_mandatory)
            binding.tvSubtitle.text =
                getString(R.string.subtitle_bottomsheet_login_mandatory)
        }else{
            binding.tvHeader.text = getString(R.string.log_in)
        }
        binding.tvFooter.text = getString(R.string.dont_have_an_account)
        binding.tvSignup.text = getString(R.string.sign_up)
    }

    override fun showMergingView(accountType: String?) {
        logger("onMergingView() called with: accountType = $accountType")
        page = LoginContract.Page.MERGING_OPTION
        binding.tvHeader.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
        binding.tvSubtitle.visibility = View.VISIBLE
        binding.tvFooter.visibility = View.GONE
        binding.tvSignup.visibility = View.GONE

        // Compares case-insensitively; a null accountType is not equal to "OTP", so it leads to
        // the phone view.
        if (accountType.equals("OTP", true)) {
            onConnectFbView(accountType)
        } else {
            onConnectPhoneView(accountType)
        }
    }

    override fun onPhoneLoginClicked() {
        loginModal?.navigateToInputPhone()
    }

    override fun showSignupOption() {
        page = LoginContract.Page.SIGNUP_OPTION
        binding.tvHeader.visibility = View.VISIBLE
        binding.tvTitle.visibility = View.GONE
        binding.tvSubtitle.visibility = View.GONE
        binding.tvFooter.visibility = View.VISIBLE
        binding.tvSignup.visibility = View.VISIBLE

        binding.tvHeader.text = getString(R.string.sign_up)
        binding.tvFooter.text = getString(R.string.already_have_an_account)
        binding.tvSignup.text = getString(R.string.log_in)
    }

    override fun trackPageView(pageName: String, extra: String?) {
        loginModal?.logPage(pageName, extra)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = BsdLoginOptionBinding.inflate(inflater, container, false)
        // The theme is applied to the freshly inflated views before they are returned.
        LoginOptionFragmentThemeGenerator(binding).applyTheme()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs a page view and hides the modal's back button on every resume, including a return from
     * another screen.
     */
    override fun onResume() {
        super.onResume()
        trackPageView("page_login_option", null)

        loginModal?.hideBackButton()
    }

    /**
     * parseArguments must run before initViews, which branches on page and loginModal.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        parseArguments()
        initViews()
        setupListeners()
    }

    /**
     * Only reads the Connect ID token and logs it together with its serialized signed JWT.
     */
    internal fun handleConnectIdAuthenticated() {
        ConnectSdk.getIdToken().apply {
            logger("taskConnectIdAuthenticated: idToken: $this")
            val connectIdJwtToken = this.serializedSignedJwt;
            logger("taskConnectIdAuthenticated: connectIdJwtToken: $connectIdJwtToken")
        }
    }
}

/**
 * Tags log messages from this file with "LoginOptionFragment".
 */
private fun logger(msg: String) = BLogger.log("LoginOptionFragment", msg)
