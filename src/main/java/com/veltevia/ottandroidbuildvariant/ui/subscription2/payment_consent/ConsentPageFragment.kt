/*
 * Shows a payment gateway's consent page in a WebView and turns the gateway's redirects into
 * subscription results. newInstance4 packs the gateway name, package id, transaction id and URL
 * into the arguments. onViewCreated builds the presenter, reads those arguments, wires the button
 * and loads the page. The WebViewClient sends UPI links to an external app and sends status-page
 * redirects to onConsentPageRedirection2. That method reads the query parameters and, based on the
 * pay status, either reports to the host activity or asks the presenter to verify the payment. The
 * requestId and referenceId fields keep the last redirect's values for the button to reuse.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_consent

import android.annotation.TargetApi
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.annotation.RequiresApi

import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.databinding.FragmentConsentPageBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.ConsentPageFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription.SubsStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.PayStatus
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.GatewayUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ToastUtils

/**
 * Argument keys shared by newInstance4, which writes the Bundle, and initArguments, which reads it
 * back.
 */
private const val KEY_GATEWAY_NAME = "key_gateway_name"
private const val KEY_PACKAGE_ID = "key_package_id"
private const val KEY_TRANSACTION_ID = "key_transaction_id"
private const val KEY_URL = "key_url"

/**
 * Implements ConsentPageView so the presenter can call back into this fragment with progress,
 * success and error results, which the fragment then passes on to the host activity.
 */
class ConsentPageFragment : BaseFragment(), SubscriptionContract.ConsentPageView {

    private lateinit var presenter: SubscriptionContract.ConsentPagePresenter

    /**
     * Set only when the host implements SubscriptionContract.View; otherwise it stays null, and
     * every forward made through ?. does nothing.
     */
    private var subscriptionView: SubscriptionContract.View? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract.View) {
            subscriptionView = activity as com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract.View
        }
    }

    /**
     * These three are filled from the arguments in initArguments before the page is loaded.
     */
    private var gatewayName: String? = null
    private var packageId: Int? = null
    private var transactionId: String? = null

    /**
     * Null until a status-page redirect arrives. onConsentPageRedirection2 then overwrites them,
     * and the start-watching button sends whatever values are current.
     */
    private var requestId: String? = null
    private var referenceId: String? = null

    private var url: String? = null

    /**
     * Assigned in initArguments before loadUrl2 uses it.
     */
    private lateinit var webView: WebView

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! in this class relies
     * on being called inside that window.
     */
    private var binding: FragmentConsentPageBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = FragmentConsentPageBinding.inflate(
            inflater,
            container,
            false
        )

        // The theme is applied to the freshly inflated views before the root is handed back.
        val consentPageFragmentThemeGenerator = ConsentPageFragmentThemeGenerator(binding!!)
        consentPageFragmentThemeGenerator.applyTheme()

        val view = binding!!.root

        return view
    }

    /**
     * The presenter is detached in onDestroy rather than onDestroyView. It is detached only if
     * onViewCreated ran, because presenter is lateinit.
     */
    override fun onDestroy() {
        if (this::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view hierarchy reference; the presenter outlives this and is detached later in
        // onDestroy.
        binding = null
    }

    override fun onResume() {
        super.onResume()
        subscriptionView?.setProgress(-1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter must exist before initArguments starts the load, because redirects handled
        // in onConsentPageRedirection2 and the button click both call it.
        initPresenter()
        initArguments()
    }

    private fun initPresenter() {
        presenter = ConsentPagePresenter(this, SubsRepoImpl(), preferences)
    }

    private fun initArguments() {
        gatewayName = arguments?.getString(KEY_GATEWAY_NAME)
        // Bundle.getInt returns 0 for a missing key, so packageId is null only when there are no
        // arguments at all; a non-null gatewayName therefore implies a non-null packageId.
        packageId = arguments?.getInt(KEY_PACKAGE_ID)
        transactionId = arguments?.getString(KEY_TRANSACTION_ID)
        url = arguments?.getString(KEY_URL)

        webView = binding!!.webviewConsent

        // Without a gateway name, neither the button nor the page is set up, and no client is
        // installed. So the gatewayName!! and packageId!! in shouldOverrideUrlLoading are reached
        // only after this check passes.
        if (gatewayName == null) return

        binding!!.btStartWatching.setOnClickListener {
            // Re-checks the subscription with MOBILE_BALANCE whatever the gateway is, passing the
            // requestId and referenceId from the latest redirect, which are null if none has come
            // yet.
            presenter.requestConsentPageWithDetails(
                PayMethod.MOBILE_BALANCE,
                gatewayName,
                preferences.selectedLanguage,
                null,
                transactionId,
                requestId,
                referenceId
            )
        }

        loadUrl2(url = url)
    }

    private fun loadUrl2(url: String?) {
        "loadUrl() called with: url = $url"

        // Returning before showProgressIndicator means a missing URL never leaves an indicator
        // running.
        if (url == null) return

        showProgressIndicator()

        webView.loadUrl(url);
        // Only the TELETALK gateway, matched case-insensitively, gets its text zoom set to 50
        // percent.
        if (gatewayName.equals("TELETALK", ignoreCase = true)) {
            webView.getSettings().setTextZoom(50);
        }

        webView.getSettings().setJavaScriptEnabled(true);
        // This client carries the redirect handling and clears the progress indicator when loading
        // ends.
        webView.setWebViewClient(webViewClient);
    }

    /**
     * Both load errors and finished loads call hideProgressIndicator, so the progress started by
     * showProgressIndicator is always cleared whether or not the page loads.
     */
    private val webViewClient: WebViewClient = object : WebViewClient() {
        override fun onPageFinished(view: WebView?, url: String?) {
            super.onPageFinished(view, url)
            hideProgressIndicator()
        }

        @TargetApi(Build.VERSION_CODES.HONEYCOMB)
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
        }

        @TargetApi(Build.VERSION_CODES.M)
        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(view, request, error)
            printWebviewError2(request, error, null)
            "onReceivedError() called with: view = $view, request = $request, error = $error"
            hideProgressIndicator()
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onReceivedHttpError(
            view: WebView?,
            request: WebResourceRequest?,
            errorResponse: WebResourceResponse?
        ) {
            super.onReceivedHttpError(view, request, errorResponse)
            printWebviewError2(request, null, errorResponse)
            "onReceivedHttpError() called with: view = $view, request = $request, errorResponse = $errorResponse"
            hideProgressIndicator()
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            "shouldOverrideUrlLoading() called with: url = $url"

            if (url == null) return false

            // A plain substring test, so the marker may appear anywhere in the URL.
            if (url.contains("upi://pay?pa")) {
                onUpiRedirection(gatewayName!!, packageId!!, url)
                return true
            }

            // The gateway reports the payment result by redirecting to one of these status pages
            if (isStatusPageUrl(url)) {
                onConsentPageRedirection2(gatewayName!!, packageId!!, url)
                return true
            }
            // Navigation to the login page is blocked
            if (url.contains("n/login")) {
                return true
            }
            return false
        }
    }

    private fun isStatusPageUrl(url: String): Boolean {
        val uri = Uri.parse(url)
        val scheme = uri.scheme ?: return false
        if (!scheme.equals("https", ignoreCase = true) && !scheme.equals("http", ignoreCase = true)) return false
        val host = uri.host ?: return false
        if (!host.equals("mirevio.com", ignoreCase = true) && !host.endsWith(".mirevio.com", ignoreCase = true)) return false
        val path = uri.path ?: return false
        return listOf(
            "/app/status/success",
            "/app/status/failed",
            "/app/status/pending",
            "/app/status/redirection"
        ).any { path.startsWith(it) }
    }

    override fun onUpiRedirection(gatewayName: String, packageId: Int, redirectUrl: String) {
        "onUpiRedirection() called with: gatewayName = $gatewayName, packageId = $packageId, redirectUrl = $redirectUrl"

        try {
            // ACTION_VIEW on the UPI URI lets the system pick an installed app. If none can handle
            // it, startActivity throws ActivityNotFoundException and the toast is shown instead.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setData(Uri.parse(redirectUrl))
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                requireContext().applicationContext,
                "UPI supported applications not found",
                Toast.LENGTH_LONG
            )
                .show()
        }
    }

    override fun onConsentPageRedirection2(gatewayName: String, packageId: Int, redirectUrl: String) {

            "onConsentPageRedirection() called with: gatewayName = $gatewayName, packageId = $packageId, redirectUrl = $redirectUrl"
            // An unknown gateway name makes this return without reporting anything, and the
            // WebView stays on this fragment.
            val payMethod =
                GatewayUtils.parsePayMethod(
                    gatewayName
                )

                ?: return

            val uri = Uri.parse(redirectUrl)
            // Each missing query parameter comes back as null.
            val status = uri.getQueryParameter("status")
            val reason = uri.getQueryParameter("reason")
            // This local shadows the field, so the status handling below uses the redirect's
            // transaction_id rather than the one passed in the arguments.
            val transactionId = uri.getQueryParameter("transaction_id")
            // These are stored in the fields, not in locals, so the start-watching button reuses
            // them later.
            requestId = uri.getQueryParameter("request_id")
            referenceId = uri.getQueryParameter("reference_id")
            "onConsentPageRedirection: status: $status, reason: $reason, requestId: $requestId, referenceId: $referenceId"

            // With status=success and a trial available, the host is told directly. Otherwise
            // success is verified through the presenter. An in-progress result starts an
            // unobserved check and leaves this page. Aborted becomes a subscription error, and
            // every other result of toPayStatus becomes a payment error.
            when (SubsUtils.toPayStatus(status)) {
                PayStatus.success -> if (subscriptionView?.getIsTrialAvailable() == true) {
                    subscriptionView?.onPaymentSuccess(
                        payMethod, gatewayName, ExtraSubsInfo(
                            requestId = requestId, referenceId = referenceId
                        )
                    )
                } else {
                    presenter.requestConsentPageWithDetails(
                        payMethod,
                        gatewayName,
                        preferences.selectedLanguage,
                        reason,
                        transactionId,
                        requestId,
                        referenceId
                    )
                }

                PayStatus.inprogress -> {
                    presenter.requestConsentPage(
                        payMethod,
                        gatewayName,
                        preferences.selectedLanguage,
                        reason,
                        transactionId
                    )
                    // The presenter call above registers no listener, so this fragment moves on at
                    // once without waiting for that check.
                    onPaymentStarted(
                        payMethod, gatewayName, ExtraSubsInfo(
                            status = SubsStatus.NONE,
                            requestId = requestId,
                            referenceId = referenceId
                        )
                    )
                }

                PayStatus.aborted -> onSubscriptionError(
                    payMethod, gatewayName, ExtraSubsInfo(
                        reason = reason, msg = reason
                        , requestId = requestId, referenceId = referenceId
                    )
                )

                else -> onPaymentError(
                    payMethod, gatewayName, ExtraSubsInfo(
                        reason = reason, msg = reason
                        , requestId = requestId, referenceId = referenceId
                    )
                )
            }
        }


    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    private fun printWebviewError2(
        request: WebResourceRequest?,
        error: WebResourceError?,
        webResourceResponse: WebResourceResponse?
    ) {

        "printWebviewError() called with: request = " + request + ", error = " + error + ", webResourceResponse = " + webResourceResponse
    }

    override fun onPaymentStarted(payMethod: PayMethod, gatewayName: String?, extraSubsInfo: ExtraSubsInfo) {
        "onSubscriptionPending() called with: payMethod = $payMethod, gatewayName = $gatewayName, extraSubsInfo = $extraSubsInfo"

        // Removes this fragment first, then informs the host. The error paths below do the same.
        fragmentManager?.popBackStack()
        subscriptionView?.onPaymentStarted(payMethod, gatewayName, extraSubsInfo)
    }

    override fun onSubscriptionSuccess(
        payMethod: PayMethod,
        gatewayName: String?,
        subscription: Subscription?,
        extraSubsInfo: ExtraSubsInfo?
    ) {
        "onSubscriptionSuccess() called with: payMethod = $payMethod, gatewayName = $gatewayName, subscription = $subscription, extraSubsInfo = $extraSubsInfo"

        // Unlike the started and error paths, success only forwards to the host and does not pop
        // this fragment.
        subscriptionView?.onSubscriptionSuccess(
            payMethod,
            gatewayName,
            subscription,
            extraSubsInfo
        )
    }


    override fun onSubscriptionError(payMethod: PayMethod, gatewayName: String?, extraSubsInfo: ExtraSubsInfo) {
        "onSubscriptionCancel() called with: payMethod = $payMethod, gatewayName = $gatewayName, extraSubsInfo = $extraSubsInfo"

        fragmentManager?.popBackStack()
        subscriptionView?.onSubscriptionError(payMethod, gatewayName, extraSubsInfo)
    }

    override fun onPaymentError(
        payMethod: PayMethod,
        gatewayName: String?,
        extraSubsInfo: ExtraSubsInfo
    ) {
        "onSubscriptionFailure() called with: payMethod = $payMethod, gatewayName = $gatewayName, extraSubsInfo = $extraSubsInfo"

        fragmentManager?.popBackStack()
        subscriptionView?.onPaymentError(payMethod, gatewayName, extraSubsInfo)
    }

    companion object {
        /**
         * The values go into the arguments Bundle, which Android restores when the fragment is
         * recreated; packageItem is not written into it.
         */
        @JvmStatic
        fun newInstance4(
            packageItem: PackageItem?,
            gatewayName: String,
            packageId: Int,
            transactionId: String?,
            url: String
        ): ConsentPageFragment {
            "newInstance() called with: packageItem = $packageItem, gatewayName = $gatewayName, packageId = $packageId, transactionId = $transactionId, url = $url"
            val fragment = ConsentPageFragment()
            val args = Bundle()

            args.putString(KEY_GATEWAY_NAME, gatewayName)
            args.putInt(KEY_PACKAGE_ID, packageId)
            args.putString(KEY_TRANSACTION_ID, transactionId)
            args.putString(KEY_URL, url)
            fragment.arguments = args
            return fragment
        }
    }
}
