/*
 * Shows the telco payment gateways for a chosen package, lets the user pick one and enter a phone
 * number, then starts the matching payment flow. onViewCreated builds the presenter before
 * initView, because initView asks that presenter to load the gateways. A non-empty list arrives in
 * showTelcoNumbers, which selects the first entry through onItemClick. That call sets
 * selectedGateway, the number field, the hints and the banner price. The continue button runs
 * submitPayment, which reads selectedGateway, packageItem and giftMsisdn and picks consent, direct
 * or OTP payment.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.PaymentGateway
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.databinding.FragmentTelcoPaymentNumBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.TelcoPaymentNumFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.TelcoGateway
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.formatPrice
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.GatewayUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import com.veltevia.ottandroidbuildvariant.utils.PhoneNoUtils
import com.bumptech.glide.Glide

/**
 * Acts as the presenter's view and as the click listener for the gateway list, and reports to the
 * hosting activity through contractView.
 */
class TelcoPaymentNumFragment : BaseFragment(),
    SubscriptionContract.TelcoPaymentNumView,
    TelcoGatewayListAdapter.OnItemClickListener {
    lateinit var binding: FragmentTelcoPaymentNumBinding
    private lateinit var presenter: SubscriptionContract.TelcoPaymentNumPresenter
    private var contractView: SubscriptionContract.View? = null

    private var packageItem: PackageItem? = null
    private var giftMsisdn: String? = null
    private var gatewayAdapter: TelcoGatewayListAdapter? = null

    /**
     * Stays null until onItemClick runs, and submitPayment refuses to continue while it is null.
     */
    private var selectedGateway: TelcoGateway? = null

    /**
     * Reading this getter disables the button, so a bare statement that names it performs the
     * action; it holds no value.
     */
    private val disableSubmitButton get() = disableButton(binding.continueButton)
    /**
     * Like disableSubmitButton, it acts each time it is read.
     */
    private val enableSubmitButton get() = enableButton(binding.continueButton)

    private val getSelectedGateway get() = selectedGateway

    /**
     * Recomputed on every read. This normalized form is used only to match operators and load
     * gateways, while onItemClick puts the raw stored number into the field.
     */
    private val getLoggedInMsisdn get() = PhoneNoUtils.normalize(CommonUtilsOld.getMsisdn(context))

    /**
     * Looks the name up in the activity's payment methods on every call. The !! throws if the
     * lookup gives null.
     */
    private val getGatewayItem :(String) ->GatewayItem = { name ->
        GatewayUtils.findGatewayByName(name, getGatewayList())!!
    }

    /**
     * Comes from the activity's static content data and may be null, in which case loadThumb does
     * nothing.
     */
    private val getThumbUrl get() = SubscriptionActivity.getContentData()?.thumbLandscape

    /**
     * Routing: Dhiraagu always goes to OTP with the checkbox as the recurrence flag. Mobile
     * operators go to consent pay or only get a hint. Direct-pay gateways go to startDirectPay,
     * and every other gateway goes to OTP with the recurrence flag from SubsUtils.
     */
    override fun submitPayment() {
        if (getSelectedGateway == null) {
            showMessage(getString(R.string.please_select_operator))
            return
        }

        val gatewayName = getSelectedGateway?.paymentGateway?.name
        // The string concatenation turns the field's Editable into a plain String before the
        // presenter formats it for the gateway.
        val number = ""+binding.inputNumBinding.etPhone.text

        val formattedNumber = presenter.formatNumber(number, gatewayName!!)

        // The parent is told the package, the method and the gateway before branching, so this
        // also happens on the branch that only shows the mobile-data hint.
        contractView?.onPackageSelected(packageItem, PayMethod.MOBILE_BALANCE, gatewayName)

        if (getSelectedGateway?.paymentGateway == PaymentGateway.DHIRAAGU) {
            // For Dhiraagu the checkbox decides whether the payment recurs
            startOtpPay(
                packageItem!!,
                getGatewayItem("DHIRAAGU"),
                formattedNumber, giftMsisdn, gatewayName, binding.inputNumBinding.cbAutoRenew.isChecked
            )
        } else {
            // Computed only for non-Dhiraagu gateways and passed unchanged to whichever pay method
            // the branches below choose.
            val isRecurring = SubsUtils.isGatewayPayable(packageItem, getGatewayItem(gatewayName))
            if (GatewayUtils.isMobileOperator(getSelectedGateway?.paymentGateway?.name!!)) {
                // When the device is not on mobile data and the operator is a non-GP mobile
                // operator, only a hint about using mobile data is shown and no payment starts.
                // Consent pay runs only on mobile data or when the gateway is GP.
                if (!NetworkUtils.isMobileData(requireContext()) && !GatewayUtils.isGpGateway(getSelectedGateway?.paymentGateway?.name!!)) {
                    // The gateway name is lowercased, and it is localized only when the app
                    // language is Bengali.
                    showMessage(
                        getString(
                            R.string.please_use__data,
                            if (CommonUtilsOld.isBengaliLanguage()) SubsUtils.getLocalizedGatewayName(SubsUtils.toLowerCaseText(gatewayName.lowercase())) else SubsUtils.toLowerCaseText(gatewayName.lowercase())
                        )
                    )
                } else startConsentPay(
                    packageItem!!,
                    giftMsisdn,
                    getGatewayItem(gatewayName),
                    formattedNumber,
                    gatewayName,
                    isRecurring
                )
            } else if (getSelectedGateway!!.isDirectPay) {
                // Reached only by non-mobile-operator gateways whose isDirectPay flag is set.
                startDirectPay(packageItem!!, formattedNumber, gatewayName, isRecurring )
            } else {
                startOtpPay(
                    packageItem!!,
                    getGatewayItem(gatewayName),
                    formattedNumber,
                    giftMsisdn,
                    gatewayName,
                    isRecurring
                )
            }
        }
    }

    /**
     * Reads the activity's list on every call, so it returns null while no contractView is
     * attached.
     */
    private val getGatewayList :() ->List<GatewayItem>? = {
        contractView?.getPaymentMethods()
    }

    private fun initPresenter() {
        // Must run before initView, which calls loadTelcoNumbers on this presenter.
        presenter = TelcoPaymentNumPresenter(this, SubsRepoImpl(), preferences)
    }

    private fun initView() {
        // Reads the same keys that newInstance writes.
        packageItem = arguments?.getSerializable("key_pack_info") as PackageItem
        giftMsisdn = arguments?.getString("key_gift_msisdn")

        if (packageItem == null) return

        // The button stays disabled until the number field gets text, either typed or filled in by
        // onItemClick.
        disableSubmitButton

        // The price stays hidden until a gateway is selected, and then showGatewayInfo makes it
        // visible.
        binding.telcoBannerTopBinding.bannerTextBinding.packagePriceLayout.visibility = View.GONE

        binding.telcoBannerTopBinding.bannerTextBinding.packageTitleText.text = packageItem?.name
        binding.inputNumBinding.recyclerView.setHasFixedSize(true)
        binding.inputNumBinding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.inputNumBinding.recyclerView.itemAnimator = DefaultItemAnimator()

        // Clicks on the list come back to onItemClick on this fragment.
        gatewayAdapter = TelcoGatewayListAdapter(requireActivity()).apply {
            setOnItemClickListener(this@TelcoPaymentNumFragment)
        }

        binding.inputNumBinding.recyclerView.adapter = gatewayAdapter

        // Passes the package, the activity's payment methods and the normalized logged-in number;
        // showTelcoNumbers is the view method that receives the gateway list.
        presenter.loadTelcoNumbers(packageItem!!, contractView?.getPaymentMethods(), getLoggedInMsisdn)

        binding.continueButton.setOnClickListener { submitPayment() }

        binding.inputNumBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Any non-empty text enables the button; the number's format is not checked here.
            override fun afterTextChanged(s: Editable?) {
                if (s.isNullOrEmpty()) disableSubmitButton
                else enableSubmitButton
            }
        })
    }

    /**
     * A null or empty list hides the screen behind the error dialog. Otherwise the adapter gets
     * the items and position 0 is selected, so a non-empty list always leaves a gateway selected.
     */
    override fun showTelcoNumbers(items: List<TelcoGateway>?) {
        if (items.isNullOrEmpty()) {
            onNoPaymentMethodAvailable()
            return

        } else gatewayAdapter?.setItems(items)
        (items[0] as TelcoGateway).let {
            onItemClick(it, 0) }
    }

    /**
     * The result depends only on the build type, so it is the same for every gateway.
     */
    private fun isNumberFieldEnabled(item: TelcoGateway): Boolean {
        return !BuildUtils.isBioscopeSaas()
    }

    /**
     * The checks run in order. The explicit GP, Dhiraagu and Omantel rules win before the logged-in
     * number is matched against the gateway's operator by its prefix.
     */
    private fun shouldFillMsisdn(item: TelcoGateway, loggedInMsisdn: String): Boolean {
        // Because the GP check comes first, a GP user who selects GP still gets an empty field,
        // even if their number would match GP by prefix.
        if (item.paymentGateway == PaymentGateway.GP) return false
        if (item.paymentGateway == PaymentGateway.GP_DATAPACK) return true
        if (item.paymentGateway == PaymentGateway.GP_DOB) return true
        if (item.paymentGateway == PaymentGateway.DHIRAAGU) return false
        if (item.paymentGateway == PaymentGateway.OMANTEL) return false
        if (PhoneNoUtils.isOperatorNumber(loggedInMsisdn, item.paymentGateway.name)) return true
        return false
    }

    /**
     * Loads only a non-empty URL and shows the placeholder drawable while Glide fetches it.
     */
    private fun loadThumb() {
        val url = getThumbUrl
        if (!url.isNullOrEmpty()) {
            Glide.with(binding.telcoBannerTopBinding.bannerImage.context)
                .load(url)
                .placeholder(R.drawable.img_pricing_banner_small)
                .into(binding.telcoBannerTopBinding.bannerImage)
        }
    }

    override fun onNoPaymentMethodAvailable() {

        // Hides the whole content so only the dialog shows. Both dialog callbacks are empty, so
        // the layout stays hidden after the dialog closes.
        binding.viewRootLayout.visibility = View.GONE

        val bDialog = BDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_subscription_pc)
            .setThumbRes(R.drawable.ic_icon_error)
            .setTitleText(requireContext().getString(R.string.oops_sorry))
            .setMessageText(requireContext().getString(R.string.no_payment_method_is_available_at_this_))
            .setPositiveText(requireContext().getString(R.string.ok_got_it))
            .setListener(object : BDialog.DialogListener {
                override fun onPositive() {
                }

                override fun onNegative() {
                }
            }).build()
        bDialog.showDialog()
    }

    override fun startConsentPay(packageItem: PackageItem, giftMsisdn: String?, gateway: GatewayItem, msisdn: String, operatorName: String, isRecurring: Boolean) {
        // The presenter takes isRecurring before msisdn, which is the reverse of this method's
        // parameter order.
        presenter.submitTelcoNumber(packageItem, giftMsisdn, gateway, isRecurring, msisdn)
    }

    override fun startDirectPay(packageItem: PackageItem, msisdn: String, operatorName: String, isRecurring: Boolean) {
        // Direct payment needs no further action here
    }

    override fun startOtpPay(packageItem: PackageItem, gateway: GatewayItem, msisdn: String, giftMsisdn: String?, operatorName: String, isRecurring: Boolean) {
        // On success the parent shows the payment summary with the returned transaction id and the
        // formatted number. On failure a fixed message is shown and the error text from the
        // listener is not displayed.
        presenter.sendOtp2(packageItem, gateway, isRecurring, msisdn, giftMsisdn, object : SubscriptionContract.OtpSendListener {
            override fun onOtpSent(otpTransactionId: String?) {
                contractView?.showPaymentSummary(packageItem, gateway, otpTransactionId, msisdn)
            }

            override fun onOtpSendError(msg: String?) {
                showMessage(getString(R.string.otp_send_failed))
            }
        })
    }

    /**
     * Shows the price for the selected gateway and refreshes the banner thumbnail.
     */
    private fun showGatewayInfo(item: GatewayItem) {
        binding.telcoBannerTopBinding.bannerTextBinding.packagePriceLayout.visibility = View.VISIBLE
        binding.telcoBannerTopBinding.bannerTextBinding.packagePriceText.text = item.formatPrice()
        loadThumb()
    }

    /**
     * Steps: store and check the item, enable or lock the field, fill or clear the number, show
     * the auto-renew checkbox only for Dhiraagu, add the mobile-data hint for non-GP mobile
     * operators, set the per-gateway placeholder, then show the price.
     */
    override fun onItemClick(item: TelcoGateway, position: Int) {
        selectedGateway = item

        gatewayAdapter?.setChecked(position)

        binding.inputNumBinding.etPhone.isEnabled = isNumberFieldEnabled(item)

        // setText fires the TextWatcher, so clearing the field with an empty string also disables
        // the continue button.
        binding.inputNumBinding.etPhone.setText(
            if (shouldFillMsisdn(item, getLoggedInMsisdn)) CommonUtilsOld.getMsisdn(context) else ""
        )
        // Enables the button again when the filled number is non-empty; the watcher has already
        // done this, so the line only repeats it.
        if (binding.inputNumBinding.etPhone.text.toString().isNotEmpty()) enableSubmitButton
        if (item.paymentGateway == PaymentGateway.DHIRAAGU) {
            binding.inputNumBinding.cbAutoRenew.visibility = View.VISIBLE
        } else {
            binding.inputNumBinding.cbAutoRenew.visibility = View.GONE
        }

        // The hint is shown only for mobile operators that are not GP, which matches the rule in
        // submitPayment that lets GP pay without mobile data.
        if (!GatewayUtils.isGpGateway(item.paymentGateway.name) && GatewayUtils.isMobileOperator(item.paymentGateway.name)) {
            binding.inputNumBinding.tvPhoneHint.visibility = View.VISIBLE
            var localizedName = SubsUtils.toLowerCaseText(item.paymentGateway.name)
            if (CommonUtilsOld.isBengaliLanguage()) {
                localizedName = SubsUtils.getLocalizedGatewayName(localizedName)
            }
            // The localized name fills both placeholders in the string.
            binding.inputNumBinding.tvPhoneHint.text = getString(
                R.string.to_pay_with__mobile_balance_please_make_sure_you_are_using__mobile_,
                localizedName,
                localizedName
            )
        } else binding.inputNumBinding.tvPhoneHint.visibility = View.GONE

        // Each gateway gets its own placeholder text from PhoneNoUtils.
        binding.inputNumBinding.etPhone.hint = PhoneNoUtils.getHint(item.paymentGateway.name)

        showGatewayInfo(item.gatewayItem)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check is on context but the cast is on activity. If the host does not implement the
        // contract, contractView stays null and every call on it is skipped.
        if (context is SubscriptionContract.View) contractView = activity as SubscriptionContract.View
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTelcoPaymentNumBinding.inflate(inflater, container, false)
        // The theme is applied to the newly inflated views before the root is returned.
        val themeGenerator = TelcoPaymentNumFragmentThemeGenerator(binding)
        themeGenerator.applyTheme()
        return binding.root
    }

    override fun onDestroy() {
        // presenter is lateinit and set only in onViewCreated. The guard avoids an exception when
        // the fragment is destroyed before its view was created.
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs the page again and sets the
        // parent's progress to step 3.
        logPage("page_package_phone", null)
        contractView?.setProgress(3)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPresenter()
        initView()
    }

    /**
     * Telco errors are handed to the parent's result screen with the gateway name, package id,
     * transaction id and URL.
     */
    override fun showTelcoError(gatewayName: String, packageId: Int, transactionId: String?, url: String) {
        contractView?.showResult(gatewayName, packageId, transactionId, url)
    }

    companion object {

        /**
         * The keys written here are the ones initView reads. giftMsisdn may be null, in which case
         * initView gets null back for it.
         */
        fun newInstance(packageItem: PackageItem, giftMsisdn: String?): TelcoPaymentNumFragment {
            val instance = TelcoPaymentNumFragment()
            instance.arguments = Bundle().apply {
                putSerializable("key_pack_info", packageItem)
                putString("key_gift_msisdn", giftMsisdn)
            }

            return instance
        }
    }
}
