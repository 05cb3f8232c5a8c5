/*
 * Shows the subscription and pay-per-view packages for the current content, plays a teaser trailer
 * in the top banner, takes coupon codes, and routes a chosen package and gateway to payment.
 * onAttach takes the host as SubscriptionContract.View, and the host receives package selection,
 * payment start, errors and results. onViewCreated builds the package-list presenter, which loads
 * packages and coupon details and answers through showPackages and showCoupon, and the payment
 * presenter, which runs the gateway-specific payment calls. Row taps arrive through
 * ItemClickCallBack from two PackageHeaderAdapter lists. A tap checks login and the profile before
 * a row is reselected. Payment handlers read the shared packageItem field, which must be set by
 * onPaymentOptionSelected or onNeedLogin first. EventBus registration lasts from onCreateView to
 * onDestroyView, so key and profile-update events only arrive while the view exists.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui

import android.content.Context
import android.graphics.Rect
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.Html
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.common.EventKeyCode
import com.veltevia.mirevio.view.model.common.EventStudentDataUpdate
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.mirevio.view.mvp_api.repo.ContentRepo
import com.veltevia.mirevio.view.mvp_api.repo.UserRepo
import com.veltevia.ottandroidbuildvariant.MainApplication
import com.veltevia.ottandroidbuildvariant.analytics.facebook.AppEventsHelper
import com.veltevia.ottandroidbuildvariant.analytics.youbora.YouboraMapper
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentPackageListBinding
import com.veltevia.ottandroidbuildvariant.databinding.RowPackageItemNewBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.PackageListFragment2ThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.extensions.enableButton
import com.veltevia.ottandroidbuildvariant.offline.view.BDialog
import com.veltevia.ottandroidbuildvariant.offline.view.BDialogTimer
import com.veltevia.ottandroidbuildvariant.ui.login_modal.LoginUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription.ExtraSubsInfo
import com.veltevia.ottandroidbuildvariant.ui.subscription.PayMethod
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionActivity
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.content_trailer.Content
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.CouponRsp
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.formatPackDate
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.formatPrice
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list.PackageListPresenter
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper.ConfirmationBottomSheet
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper.ItemClickCallBack
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.adapter.PackageHeaderAdapter
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method.GooglePlayBillingController
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_method.PaymentPresenter
import com.veltevia.ottandroidbuildvariant.ui.subscription2.repo.SubsRepoImpl
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity
import com.veltevia.ottandroidbuildvariant.ui.user_profile.profile_update.ProfileUpdateActivity
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.CountryUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.mirevio.bongoplayerlib.BongoPlayer
import com.mirevio.bongoplayerlib.BongoPlayerBuilder
import com.mirevio.bongoplayerlib.BplayerEventListener.BplayerStateListener
import com.mirevio.bongoplayerlib.model.PlayListItemBuilder
import com.mirevio.bongoplayerlib.model.PlayListItemType
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * Serves as the package-list view, the payment view and the row callback for both adapters at
 * once, so presenter and adapter callbacks all land on this one instance and share its fields.
 */
@AndroidEntryPoint
class PackageListFragment2 : Hilt_PackageListFragment2(),
    SubscriptionContract.PackageListView,
    SubscriptionContract.PaymentView,
    ItemClickCallBack {

    //<editor-fold desc="declarations">
    private var contractView: SubscriptionContract.View? = null
    /**
     * Assigned in initPresenters during onViewCreated. onDestroy checks isInitialized because the
     * fragment can be destroyed without its view ever being created.
     */
    private lateinit var presenter: SubscriptionContract.PackagesListPresenter
    /**
     * Passed to both adapters in setupViews, so initPresenters must run before setupViews or the
     * lateinit read throws.
     */
    private lateinit var paymentPresenter: SubscriptionContract.PaymentPresenter
    /**
     * Holds the packages that PackUtils.filterSubscriptionPackages returns; they are shown by
     * secondaryAdapter in rvRentPackages and searched by applyCoupon.
     */
    private var secondaryItems: List<PackageItem>? = null
    /**
     * Holds the packages that PackUtils.filterPayPerViewPackages returns; they are shown by
     * primaryAdapter in rvSubscriptionPackages and searched by applyCoupon.
     */
    private var primaryItems: List<PackageItem>? = null
    private var primaryAdapter: PackageHeaderAdapter? = null
    private var secondaryAdapter: PackageHeaderAdapter? = null
    /**
     * The package that the payment handlers act on. It is set in onPaymentOptionSelected and in
     * onNeedLogin, and each onPayWith handler and payWithGooglePlay reads it, so calling one
     * before either setter throws UninitializedPropertyAccessException.
     */
    private lateinit var packageItem: PackageItem
    private lateinit var mContext: Context
    private lateinit var binding: FragmentPackageListBinding
    /**
     * Null until initPlayer builds it for a trailer. Each call to initPlayer replaces it, and the
     * close button and lifecycle callbacks release it.
     */
    private var player: BongoPlayer? = null
    /**
     * The volume saved before the teaser is silenced. muteTeaser puts it back on the player.
     */
    private var teaserVolume: Float? = 1F
    /**
     * Starts true, so the first teaser plays silent until the volume button is pressed.
     */
    private var isTeaserMuted = true
    private var isPaymentPending = false
    /**
     * The row binding, item and position from the last row tap. onPackageItemBound sets them,
     * onRefresh clears them, and refreshSelectedRow uses them after a login or profile check. A
     * position of -1 means no row is recorded.
     */
    private var selectedRowBinding: RowPackageItemNewBinding? = null
    private var selectedItem: PackageItem? = null
    private var selectedPosition = -1
    /**
     * Filled by redeemCoupon from the input field, or by onNeedLogin when a coupon triggers the
     * login request.
     */
    private var couponCode = ""

    @Inject
    lateinit var contentRepo: ContentRepo

    /**
     * Also used directly in onPackageItemBound to fetch the profile before a package row is
     * reselected.
     */
    @Inject
    lateinit var userRepo: UserRepo
    /**
     * Set in onPause from the player state and consumed once in onResume, so playback resumes only
     * if the teaser was playing when the fragment paused.
     */
    private var wasPlayingBeforePause = false

    companion object {
        /**
         * Passed to logPage and requestLogin so that page tracking and the login flow name this
         * screen.
         */
        const val PACKAGE_LIST_PAGE = "page_package_list"
        /**
         * Creates the fragment with an empty arguments bundle. No state is passed through
         * arguments; the data comes from the host activity.
         */
        fun createInstance(): PackageListFragment2 {
            val fragment = PackageListFragment2()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
    //</editor-fold>

    /**
     * handle gateways
     */
    override fun onPaymentOptionSelected(
        selectedPackageItem: PackageItem,
        selectedOption: String?,
        selectedPaymethod: List<GatewayItem>?,
        subStartDate: String?
    ) {
        Log.d(
            this::class.java.simpleName,
            "onProceedToPay() called with: selectedPackageItem = $selectedPackageItem, selectedOption = $selectedOption, selectedPaymethod = $selectedPaymethod"
        )
        // Pauses the teaser, if one exists, before leaving for payment. The takeIf condition is
        // constant true, so this is only a null-safe pause.
        player.takeIf { true }?.pause()
        // The package is stored both here, for the onPayWith handlers, and in
        // SubscriptionActivity, where other screens can read it.
        packageItem = selectedPackageItem
        SubscriptionActivity.setSelectedPackage(selectedPackageItem)
        // True means the Grameenphone checks below apply. For example, on the Bioscope SaaS build
        // in Bangladesh, a BKASH gateway with a non-Grameenphone user returns true, so the non-GP
        // alert is shown and the payment stops here.
        val isGpLoginRequired = isDobPaymentAllowed(selectedPaymethod)
        if (isGpLoginRequired) {
            if (!LoginUtils.isGrameenphoneUser()) {
                onShowNonGPNoAlert(packageItem, null)
                return
            }
            if (LoginUtils.isLoggedInWithSkitto()) {
                onShowSkittoAlert(packageItem, null)
                return
            }
        }
        // Dispatches on the gateway name. Most branches pass only the first gateway of the list,
        // MOBILE_BALANCE passes the whole list, GOOGLE_PLAY drops subStartDate, and an unknown
        // name does nothing.
        when (selectedOption) {
            "CCAVENUE" -> {
                onPayWithCCAvenue(selectedPaymethod?.get(0), subStartDate)
            }

            "SSLCOMMERZ" -> {
                onPayWithSslcom(selectedPaymethod?.get(0), subStartDate)
            }

            "MOBILE_BALANCE" -> {
                onPayWithMobileBalance(selectedPaymethod, subStartDate)
            }

            "BKASH" -> {
                onPayWithBkash(selectedPaymethod?.get(0), subStartDate)
            }

            "STRIPE" -> {
                onPayWithStripe(selectedPaymethod?.get(0), subStartDate)
            }

            "NAGAD" -> {
                onPayWithNagad(selectedPaymethod?.get(0), subStartDate)
            }

            "GOOGLE_PLAY" -> {
                payWithGooglePlay(selectedPaymethod?.get(0))
            }

            "GP_POL" -> {
                onPayWithPol(selectedPaymethod?.get(0), subStartDate)
            }

            "POL_DOB" -> {
                onPayWithPol2(selectedPaymethod?.get(0), subStartDate)
            }

            else -> {
            }
        }
    }

    /**
     * Reports a failed payment twice: once through showMessage and once through a dialog that has
     * only an OK button and can be cancelled.
     */
    override fun showPaymentError(msg: String?) {
        Log.d(
            this::class.java.simpleName,
            "onOpenConsentPageFailure() called with: msg = $msg"
        )
        showMessage(msg)
        BDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_subscription_pc)
            .setMessageText(msg)
            .setPositiveText(getString(R.string.ok))
            .setNegativeText(null)
            .setCancelable(true)
            .setListener(PackageListFragment2OnOpenConsentPageFailureClosure())
            .build()
            .showDialog()
    }

    override fun showPaymentUrl(url: String?) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * Forwards the gateway, package id, status and URL unchanged to the host. Nothing happens if
     * no host contract was attached.
     */
    override fun showPaymentResult(
        gatewayName: String,
        packageId: Int,
        paymentStatus: String?,
        url: String
    ) {
        Log.d(
            this::class.java.simpleName,
            "openConsentPage() called with: gatewayName = $gatewayName, packageId = $packageId, url = $url"
        )
        contractView?.showResult(gatewayName, packageId, paymentStatus, url)
    }

    override fun showPaymentMethods(list: List<*>?) {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }

    /**
     * handle events
     */
    override fun onPackageItemBound(
        itemView: RowPackageItemNewBinding,
        position: Int,
        packageItem: PackageItem
    ) {
        Log.d(
            this::class.java.simpleName,
            "onStudentPackageClicked() called with: itemView = $itemView, position = $position, packageItem = $packageItem"
        )
        // The selection is recorded before the login check. This way refreshSelectedRow can
        // reselect the row after the login modal or profile update finishes.
        this.selectedPosition = position
        this.selectedRowBinding = itemView
        this.selectedItem = packageItem
        // When logged out, isUserLoggedIn has already shown a toast and started the login request,
        // so the profile fetch is skipped.
        if (!isUserLoggedIn(packageItem)) return
        showProgressIndicator()
        // Fetches the profile. On success, handleProfileInfo opens the profile-update screen or
        // reselects the row. On failure, only the progress indicator is hidden and the row stays
        // unselected.
        userRepo.getUserProfile(object : NRCallback<ProfileInfo> {
            override fun onFailure(th: Throwable, callInfo: CallInfo?) {
                hideProgressIndicator()
                Log.d(
                    this::class.java.simpleName,
                    "onFailure() called with: th = $th, callInfo = $callInfo"
                )
            }

            override fun onSuccess(data: ProfileInfo?, callInfo: CallInfo?) {
                hideProgressIndicator()
                handleProfileInfo(data)
                Log.d(
                    this::class.java.simpleName,
                    "onSuccess() called with: data = $data, callInfo = $callInfo"
                )
            }
        })
    }

    override fun onLinkOpened(url: String?, title: String?) {
        Log.d(
            this::class.java.simpleName,
            "onOpenPayPolicyUrl() called with: url = $url, title = $title"
        )
        // Opens the link in the base activity's browser screen. If the fragment has no base
        // activity, the safe call does nothing.
        baseActivity?.navigateToBrowser(url, title, null)
    }

    /**
     * Pauses the teaser and clears the recorded selection, so a later profile event cannot
     * reselect a row from the old list.
     */
    override fun onRefresh() {
        player.takeIf { true }?.pause()
        selectedItem = null
        selectedPosition = -1
        selectedRowBinding = null
    }

    /**
     * handle lifecycle
     */

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.mContext = context
        // The check uses the context, but the cast uses activity. If the host does not implement
        // the contract, contractView stays null, and every later use of it is a null-safe call.
        if (mContext is SubscriptionContract.View) {
            contractView = activity as SubscriptionContract.View
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Registered here and unregistered in onDestroyView, so each view lifetime has exactly one
        // EventBus registration. Registering twice would make EventBus throw.
        EventBus.getDefault().register(this)
        binding = FragmentPackageListBinding.inflate(inflater, container, false)
        // The theme is applied to the new binding before any view setup, so setupViews works on
        // views that already have their theme.
        PackageListFragment2ThemeGenerator(binding).apply {
            applyTheme()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Presenters first: setupViews passes paymentPresenter to the adapters and calls presenter
        // to load packages.
        initPresenters()
        setupViews()
        setupScrollListener()
    }

    override fun onResume() {
        super.onResume()
        // Each resume logs the page, sets the host's progress step to 1, and re-checks the redeem
        // section and login banner, since login state may have changed while the fragment was
        // away.
        logPage(PACKAGE_LIST_PAGE, null)
        contractView?.setProgress(1)
        checkTvodEligibility()
        updateLoginBannerVisibility()
        // Resumes only a teaser that is still shown and was playing at pause time, then clears the
        // flag so the next resume does not restart it.
        if (binding.teaserPlayerWrapper.root.visibility == View.VISIBLE && wasPlayingBeforePause) {
            player?.play()
            wasPlayingBeforePause = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Records the playing state before the player is paused, which onResume relies on.
        wasPlayingBeforePause = player?.isPlaying() == true
        player?.onPause()
    }

    override fun onDestroy() {
        // Detaches the view only if initPresenters ran; an uninitialized lateinit would throw
        // here.
        if (::presenter.isInitialized) presenter.detachView()
        player?.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Unregisters in step with the register call in onCreateView and releases the teaser
        // player with the view.
        EventBus.getDefault().unregister(this)
        player?.onDestroy()
    }

    override fun onModalCompleted(
        profileInfo: ProfileInfo?,
        isSubscribed: Boolean,
        shouldProceedMerge: Boolean,
        token: String?,
        msisdn: String?,
        loginType: String?
    ) {
        super.onModalCompleted(
            profileInfo,
            isSubscribed,
            shouldProceedMerge,
            token,
            msisdn,
            loginType
        )
        Log.d(
            this::class.java.simpleName,
            "onLoginModalGetUserInfo() called with: isSubscribed = $isSubscribed, shouldProceedMerge = $shouldProceedMerge, loginType = $loginType"
        )
        // Marks a reload as pending after login. The banner, login banner and redeem section are
        // then refreshed for the new user before any branch below can return.
        BaseSingleton.loginReloadPending = true
        updateBannerVisibility()
        updateLoginBannerVisibility()
        checkTvodEligibility()
        // An account merge goes to the profile screen with a refresh pending and stops here.
        if (shouldProceedMerge) {
            ProfileActivity.setRefreshPending(true)
            ProfileActivity.startProfile(requireContext(), "page_package_list")
            return
        }
        when {
            // If a playable item is waiting, the host shows loading and the flow ends here; the
            // subscribed and package checks below are skipped.
            hasPendingPlayableItem() -> {
                contractView?.showLoading()
                return
            }
        }
        // A subscribed user only has the host's loading hidden; the profile check is not run.
        if (isSubscribed) {
            contractView?.hideLoading2()
            return
        }
        // the student package needs the profile's institution details
        if (selectedItem?.id == "2d347b97-57b2-4853-877b-3c1d7f1c445f") {
            handleProfileInfo(profileInfo)
        }
    }

    /**
     * implementation
     */

    private fun setupViews() {
        // Two vertical lists share one adapter class. Both adapters receive the payment presenter
        // and this fragment as the click callback.
        binding.rvSubscriptionPackages.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        primaryAdapter = PackageHeaderAdapter(paymentPresenter, this)
        binding.rvSubscriptionPackages.adapter = primaryAdapter
        binding.rvRentPackages.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        secondaryAdapter = PackageHeaderAdapter(paymentPresenter, this)
        binding.rvRentPackages.adapter = secondaryAdapter

        // For a subscribed user, the subscription section is shown and its title changes. The rent
        // header reads "gift now" when the content is a gift package.
        if (contractView?.getIsSubscribed() == true) {
            binding.llSubscriptionPackages.visibility = View.VISIBLE
            if (contractView?.getContentTrailer()?.content?.giftPackage == true) {
                binding.tvRentPackage.text = mContext.getString(R.string.gift_now)
            }
            binding.tvSelectPackage.text =
                mContext.getString(R.string.tvod_subscription_package_list_title)
        } else {
            binding.llSubscriptionPackages.visibility = View.GONE
        }

        // Gift-package content loads coupon packages; any other content loads packages by the
        // current content id. Both requests use the content id from the host, which may be null.
        if (contractView?.getContentTrailer()?.content?.giftPackage == true) {
            presenter.loadCouponPackages(contractView?.getContentData()?.id)
        } else {
            presenter.selectPackage(contractView?.getContentData()?.id)
        }

        // The redeem button starts disabled. The watcher enables it while the field has any text
        // and disables it again when the field is empty.
        binding.includeRedeemCode.redeemCodeButton.setOnClickListener {
            redeemCoupon()
        }
        disableRedeemButton()
        binding.includeRedeemCode.couponCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s.toString().isEmpty()) {
                    disableRedeemButton()
                } else {
                    enableRedeemButton()
                }
            }
        })
        // Sets the redeem section visibility for the current build and user before the section's
        // click handler is attached.
        checkTvodEligibility()
        // A tap on the redeem section itself, outside its button, runs handleLoginAction: a sync
        // alert on Bioscope SaaS, and the profile screen otherwise.
        binding.includeRedeemCode.root.setOnClickListener {
            handleLoginAction()
        }
        updateLoginBannerVisibility()
        binding.viewSubsLogin.loginButton.setOnClickListener {
            openSignInPage()
        }
        refreshViewState()
        // The content's pay-per-view flag chooses the TVOD card or the SVOD card. If the host has
        // no content trailer, neither card is updated here.
        contractView?.getContentTrailer()?.let {
            if (it.content?.payPerView == true) {
                updateCardForTvod(it.content)
            } else {
                updateCardForSvod(it.content)
            }
        }
        // On the Bioscope SaaS build, the banner title is replaced with HTML-formatted text and
        // the second feature line is hidden.
        if (BuildUtils.isBioscopeSaas()) {
            binding.bannerTop.titleText.text = Html.fromHtml(getString(R.string.bioscope_prime_html))
            binding.bannerTop.feature02Text.visibility = View.GONE
        }
        AppEventsHelper.trackEventInitiateCheckout(CommonUtilsOld.getUserName(mContext))
        // Runs last in setup because it may start the trailer at once by clicking the banner card.
        updateBannerVisibility()
    }

    private fun setupScrollListener() {
        // One Rect is reused for every scroll event instead of allocating a new one for each.
        val scrollRect = Rect()
        binding.root.getHitRect(scrollRect)
        // the teaser plays only while it is fully visible on screen
        binding.root.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
            val teaserPlayerRoot = binding.teaserPlayerWrapper.root
            // getLocalVisibleRect returns false when no part of the teaser is on screen. When part
            // of it is visible, the rect height is the visible part: a 300 px teaser with 200 px
            // visible gives 200 < 300, so the teaser pauses.
            if (teaserPlayerRoot.getLocalVisibleRect(scrollRect)) {
                if (scrollRect.height() >= teaserPlayerRoot.height) {
                    player?.play()
                } else {
                    player?.pause()
                }
            } else {
                player?.pause()
            }
        })
    }

    private fun updateBannerVisibility() {
        // The trailer is set up only when the host marks the view as a trailer view and a trailer
        // exists; without a trailer the method skips ahead to the volume and close buttons.
        if (contractView?.getContentTrailer()?.isTrailerView == true) {
            contractView?.getContentTrailer()?.trailer ?: return
            // Subscribed users get the TVOD card and others the standard card. In both cases the
            // card shows a play button, plays the trailer on tap and is clicked at once, so the
            // trailer starts automatically.
            if (contractView?.getIsSubscribed() == true) {
                binding.bannerTopTvod.playButton.visibility = View.VISIBLE
                binding.bannerTopTvod.root.setOnClickListener {
                    playTrailer(binding.bannerTopTvod.root)
                }
                binding.bannerTopTvod.root.callOnClick()
            } else {
                binding.bannerTop.playButton.visibility = View.VISIBLE
                binding.bannerTop.root.setOnClickListener {
                    playTrailer(binding.bannerTop.root)
                }
                binding.bannerTop.root.callOnClick()
            }
        }
        val volumeView =
            binding.teaserPlayerWrapper.root?.findViewById<ImageView>(R.id.ivVolumeTeaserPlayerView)
        // The volume button switches sound: while isTeaserMuted is true it calls muteTeaser, which
        // restores the saved volume, and otherwise it calls unmuteTeaser, which silences the
        // player.
        volumeView?.let {
            it.setOnClickListener {
                if (isTeaserMuted) {
                    muteTeaser(volumeView)
                } else {
                    unmuteTeaser(volumeView)
                }
            }
        }
        // Closing releases the player, hides the teaser and shows the card that matches the
        // subscribed state again. initPlayer also triggers this when playback ends.
        binding.teaserPlayerWrapper.crossTeaserImage?.let {
            it.setOnClickListener {
                player?.onDestroy()

                binding.teaserPlayerWrapper.root.visibility = View.GONE
                val card = if (contractView?.getIsSubscribed() == true) {
                    binding.bannerTopTvod.root
                } else {
                    binding.bannerTop.root
                }
                card.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Silences the teaser: it saves the current volume into teaserVolume, sets the flag to muted,
     * sets volume 0 and switches the icon to volume-off.
     */
    private fun unmuteTeaser(volumeView: ImageView?) {
        isTeaserMuted = true
        player?.getPlayer()?.let { teaserVolume = it.getVolume() }
        player?.getPlayer()?.setVolume(0.0f)
        volumeView?.setBackgroundResource(if (isTeaserMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
    }

    private fun playTrailer(view: CardView) {
        // A new player is built on every call, even when no teaser URL exists. In that case
        // nothing is loaded and the card stays visible.
        initPlayer()
        YouboraMapper.buildTrailerOptions(contractView?.getContentTrailer()?.trailer, false)
        // Only the HLS URL of the teaser's active encode is used. If any link in that chain is
        // null, the block below is skipped.
        val teaserUrl = contractView?.getContentTrailer()?.trailer?.teaser?.activeEncode?.urls?.hls?.url
        teaserUrl?.let {
            view.visibility = View.GONE
            binding.teaserPlayerWrapper.root.visibility = View.VISIBLE
            val playlistItem = PlayListItemBuilder()
                .setPlayableSourceType(PlayListItemType.VOD)
                .setStreamUrl(it)
                .build()
            player?.load(playlistItem)
            player?.play()
            // After play starts, the current volume is saved into teaserVolume, and the player is
            // set to 0 again while the teaser is marked muted.
            player?.getPlayer()?.let { exoPlayer -> teaserVolume = exoPlayer.getVolume() }
            if (isTeaserMuted) {
                player?.getPlayer()?.setVolume(0.0f)
            }
        }
        Log.d(
            this::class.java.simpleName,
            "binding.bannerTopTvod.root.setOnClickListener() called hlsUrl: $teaserUrl"
        )
    }

    /**
     * Restores sound: it marks the teaser as not muted, applies the saved teaserVolume if there is
     * one and switches the icon to volume-on.
     */
    private fun muteTeaser(volumeView: ImageView?) {
        isTeaserMuted = false
        teaserVolume?.let { player?.getPlayer()?.setVolume(it) }
        volumeView?.setBackgroundResource(if (isTeaserMuted) R.drawable.ic_volume_off else R.drawable.ic_volume_on)
    }

    /**
     * Each call releases any earlier player and builds a new one. The player starts silent.
     */
    private fun initPlayer() {
        // Records "checkout" as the selected title in RMemory before the player is built.
        RMemory.setSelectedTitle("checkout")
        // Releases any earlier player first, so replaying the trailer never leaves two players
        // alive on the same view.
        player?.onDestroy()
        val playerView = binding.teaserPlayerWrapper.teaserPlayerView
        player = BongoPlayerBuilder(getContext(), playerView)
            .build()
        // The new player starts at volume 0 whatever isTeaserMuted says.
        player?.getPlayer()?.setVolume(0.0f)
        // When playback ends, the close button is clicked in code, so the teaser is released and
        // the banner card returns.
        player?.setStateListener(object : BplayerStateListener() {
            override fun onEnded() {
                super.onEnded()
                binding.teaserPlayerWrapper.crossTeaserImage?.callOnClick()
            }
        })
    }

    private fun updateCardForSvod(content: Content?) {
        Log.d(
            this::class.java.simpleName,
            "updateCardForSvod() called with: data = $content"
        )
        // Without content, the subtitle comes from SubscriptionActivity's content data, and the
        // method returns without changing card visibility or the image.
        if (content == null) {
            val contentData = SubscriptionActivity.getContentData()
            contentData?.title?.let {
                val textView = binding.bannerTop.subtitleText
                // For "bn" the title comes before the localized "including" word, and for other
                // languages after it. With a title of T this gives "T <including>" versus
                // "<including> T".
                textView.text = when (preferences.getSelectedLanguage()) {
                    "bn" -> "$it ${getLocalizedString(R.string.including)}"
                    else -> "${getLocalizedString(R.string.including)} $it"
                }
            }

            return
        }

        // Feed content keeps the subtitle unchanged; only non-feed content gets the title line.
        if (content.isFeedContent.not()) {
            content.title?.let {
                val textView = binding.bannerTop.subtitleText
                textView.text = when (preferences.getSelectedLanguage()) {
                    "bn" -> "$it ${getLocalizedString(R.string.including)}"
                    else -> "${getLocalizedString(R.string.including)} $it"
                }
            }
        }

        // Shows the standard card and hides the TVOD card.
        binding.bannerTopTvod.root.visibility = View.GONE
        binding.bannerTop.root.visibility = View.VISIBLE

        // Without a thumbnail the method returns here, so the stored thumbnail and the banner
        // image stay unchanged.
        val url =
            ImageUtils.getThumbnailUrl(content.images, false) ?: return

        // reset Thumbnail Url
        val contentData = SubscriptionActivity.getContentData()
        // Overwrites the shared content data's landscape thumbnail with the URL shown here, so
        // other screens see the same image.
        contentData?.thumbLandscape = url
        Glide.with(mContext).load(url).into(binding.bannerTop.bannerImage)
    }

    private fun updateCardForTvod(content: Content?) {
        Log.d(
            this::class.java.simpleName,
            "updateCardForTvod() called with: data = $content"
        )
        // Without content, the title text is set from SubscriptionActivity but hidden together
        // with the description and starring lines; card visibility is left as it was.
        if (content == null) {
            binding.bannerTopTvod.titleText.text = SubscriptionActivity.getContentData()?.title
            binding.bannerTopTvod.titleText.visibility = View.GONE
            binding.bannerTopTvod.descriptionText.visibility = View.GONE
            binding.bannerTopTvod.starringText.visibility = View.GONE
            return
        }
        // Swaps to the TVOD card. Feed content keeps the existing title text.
        binding.bannerTop.root.visibility = View.GONE
        binding.bannerTopTvod.root.visibility = View.VISIBLE
        if (content.isFeedContent.not()) {
            binding.bannerTopTvod.titleText.text = content.title
        }
        binding.bannerTopTvod.descriptionText.text = content.vod?.synopsis

        // Only the label, including its trailing space, is bold. With an empty cast list the
        // starring line becomes an empty string rather than a bare label.
        val starringLabel = "${mContext.getString(R.string.bold_starring)} "
        val starringList = content.castAndCrew?.joinToString(transform = PackageListFragment2UpdateCardForTvodStarringListClosure).orEmpty()
        val starringSpan = SpannableString(starringLabel + starringList)
        starringSpan.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            starringLabel.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.bannerTopTvod.starringText.text =
            if (TextUtils.isEmpty(starringList)) "" else starringSpan

        // The runtime line is written only when the content has a duration; a null duration leaves
        // the earlier text in place.
        val durationText = getFormatedDuration(content.vod?.videoDuration)
        if (durationText != null) {
            val runtimeLabel = "${mContext.getString(R.string.runtime)} "
            val runtimeSpan = SpannableString(runtimeLabel + durationText)
            runtimeSpan.setSpan(
                StyleSpan(Typeface.BOLD),
                0,
                runtimeLabel.length,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.bannerTopTvod.durationText.text =
                if (!TextUtils.isEmpty(durationText)) runtimeSpan else ""
        }

        // Unlike the SVOD card, a null thumbnail URL is still stored on the content data and
        // passed to Glide.
        val thumbUrl = ImageUtils.getThumbnailUrl(content.images, false)
        SubscriptionActivity.getContentData()?.thumbLandscape = thumbUrl
        Glide.with(mContext).load(thumbUrl).into(binding.bannerTopTvod.bannerImage)
        // Feed content hides the runtime line even after it was filled above.
        if (content.isFeedContent) {
            binding.bannerTopTvod.durationText.visibility = View.GONE
        }
    }

    /**
     * handle events
     */
    @Subscribe
    fun onKeyEvent(event: EventKeyCode) {
        // Any key event restores the teaser volume, since it calls muteTeaser, which un-silences
        // the player.
        Log.d(this::class.java.simpleName, "onKeyEvent() called with: event = $event")
        val volumeView =
            binding.teaserPlayerWrapper.root?.findViewById<ImageView>(R.id.ivVolumeTeaserPlayerView)
        muteTeaser(volumeView)
    }

    @Subscribe
    fun onProfileUpdateEvent(event: EventStudentDataUpdate) {
        // "success" reselects the recorded row. "close" only clears isProfileUpdateShown, so the
        // next incomplete profile can open the update screen again. Other actions are ignored.
        if (event.profileUiAction == "success") {
            refreshSelectedRow()
            Log.d(this::class.java.simpleName, "onProfileUpdateEvent() called with: event = $event")
        }
        if (event.profileUiAction == "close") {
            isProfileUpdateShown = false
            Log.d(this::class.java.simpleName, "onProfileUpdateEvent() called with: event = $event")
        }
    }

    /**
     * handle condition
     */

    override fun checkTvodEligibility() {
        // Bioscope SaaS decides by network, Grameenphone user and country; other builds decide by
        // network and subscription state.
        if (BuildUtils.isBioscopeSaas()) {
            showRedeemIfLoggedInTvod()
        } else {
            showRedeemIfSubscribable()
        }
    }

    /**
     * Returns false off the SaaS build, outside Bangladesh, for POL_DOB, and for GP_DOB when the
     * user is on Skitto or Grameenphone. GP_DOB with any other user returns true, and so does
     * every other gateway name, including a null gateway.
     */
    private fun isDobPaymentAllowed(list: List<GatewayItem>?): Boolean {
        if (BuildUtils.isBioscopeSaas().not()) {
            return false
        }
        if (CountryUtils.isBangladesh().not()) {
            return false
        }
        val item = list?.get(0)
        return when {
            item?.gateway.equals("POL_DOB", true) -> false
            item?.gateway.equals("GP_DOB", true) -> {
                when {
                    LoginUtils.isLoggedInWithSkitto() -> false
                    LoginUtils.isGrameenphoneUser() -> false
                    else -> true
                }
            }

            else -> true
        }
    }

    /**
     * Called by checkTvodEligibility's helpers and available to the presenter through the view
     * contract.
     */
    override fun showRedeemSection() {
        binding.includeRedeemCode.root.visibility = View.VISIBLE
    }

    override fun hideRedeemSection() {
        binding.includeRedeemCode.root.visibility = View.GONE
    }

    override fun updateLoginBannerVisibility() {
        // The login banner shows only while the user is not logged in.
        binding.viewSubsLogin.loginLayout.visibility = if (preferences.isUserLoginStatus()) {
            View.GONE
        } else View.VISIBLE
    }

    private fun enableRedeemButton() {
        enableButton(binding.includeRedeemCode.redeemCodeButton)
    }

    private fun disableRedeemButton() {
        disableButton(binding.includeRedeemCode.redeemCodeButton)
    }

    /**
     * Reads the pending flag of the last content click recorded in BaseSingleton.
     */
    private fun hasPendingPlayableItem(): Boolean {
        return BaseSingleton.getLastContentClick().isPendingPlayableItem
    }

    private fun showRedeemIfLoggedInTvod() {
        // Each failed check hides the section and returns, so the section shows only with network,
        // a Grameenphone user and Bangladesh all true.
        if (LoginUtils.isNetworkAvailable().not()) {
            hideRedeemSection()
            return
        }

        if (LoginUtils.isGrameenphoneUser().not()) {
            hideRedeemSection()
            return
        }

        if (CountryUtils.isBangladesh().not()) {
            hideRedeemSection()
            return
        }

        showRedeemSection()
    }

    private fun showRedeemIfSubscribable() {
        // Hidden when offline, for premium users and for subscribed users; shown only when all
        // three checks pass.
        if (LoginUtils.isNetworkAvailable().not()) {
            hideRedeemSection()
            return
        }

        if (SubsUtils.isPremiumUser()) {
            hideRedeemSection()
            return
        }

        if (LoginUtils.isSubscribed()) {
            hideRedeemSection()
            return
        }

        showRedeemSection()
    }

    override fun launchBillingFlow(billingClient: BillingClient?, flowParams: BillingFlowParams?) {
        Log.d(
            this::class.java.simpleName,
            "launchingGooglePlayBillingFlow() called with: billingClient = $billingClient, flowParams = $flowParams"
        )
        // Nothing is launched when the params are missing or the client is null. A launch
        // exception is logged and does not reach the caller.
        if (flowParams == null) return
        if (billingClient != null) {
            try {
                billingClient.launchBillingFlow(requireActivity(), flowParams)
            } catch (e: Exception) {
                Log.e("PackageListFragment", "launchingGooglePlayBillingFlow: " + e.message, e)
            }
        }
    }

    override fun onPaymentOptionSelected(option: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPaymentOptionClick() called with: option = $option"
        )
        // The SSL banner appears only for SSLCOMMERZ, compared without regard to case; any other
        // option, or null, hides it.
        val isVisible = option.equals("SSLCOMMERZ", true)
        binding.ivSslBanner.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    override fun onPaymentStarted(
        payMethod: PayMethod,
        gatewayName: String?,
        extraSubsInfo: ExtraSubsInfo
    ) {
        // Payment start, error and success are passed straight to the host contract with their
        // arguments unchanged.
        contractView?.onPaymentStarted(payMethod, gatewayName, extraSubsInfo)
    }

    override fun onPaymentError(
        payMethod: PayMethod,
        gatewayName: String?,
        extraSubsInfo: ExtraSubsInfo
    ) {
        contractView?.onPaymentError(payMethod, gatewayName, extraSubsInfo)
    }

    override fun onSubscriptionSuccess(
        payMethod: PayMethod,
        gatewayName: String?,
        subscription: Subscription?,
        extra: ExtraSubsInfo?
    ) {
        contractView?.onSubscriptionSuccess(payMethod, gatewayName, subscription, extra)
    }

    private fun onSyncRequired() {
        // Only the Bioscope SaaS branch of handleLoginAction reaches this, and it shows the sync
        // alert.
        onShowSubsSyncAlert()
    }

    override fun showSubscription(subscription: Subscription) {
        Log.d(
            this::class.java.simpleName,
            "onCouponRedeemSuccess() called with: subscription = $subscription"
        )
        // Requests the current subscription with a null callback before reporting the coupon
        // redemption to the host as a successful COUPON payment.
        SubsRepoImpl().getCurrentSubscription(null)
        onSubscriptionSuccess(
            PayMethod.COUPON,
            "COUPON",
            subscription,
            null
        )
    }

    //<editor-fold desc="payment">
    override fun onPayWithCCAvenue(gateway: GatewayItem?, accountType: String?) {
        // The accountType argument carries the subStartDate passed by onPaymentOptionSelected.
        Log.d(
            this::class.java.simpleName,
            "onPayWithCCAvenue() called with: gateway = $gateway"
        )
        // Tells the host which package and gateway were picked before the payment call starts.
        contractView?.onPackageSelected(
            packageItem,
            PayMethod.CCAVENUE,
            "CCAVENUE"
        )
        // The auto-renew choice is derived from the package and gateway, stored on
        // SubscriptionActivity and passed to the presenter, so both use the same value.
        val isAutoRenewable = SubsUtils.isGatewayPayable(packageItem, gateway)
        SubscriptionActivity.setAutoRenew(isAutoRenewable)
        paymentPresenter.startPayment(packageItem, accountType, gateway, isAutoRenewable)
    }

    override fun onPayWithSslcom(gateway: GatewayItem?, subStartDate: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithSslcom() called with: gateway = $gateway"
        )
        contractView?.onPackageSelected(
            packageItem,
            PayMethod.SSLCOMMERZ,
            "SSLCOMMERZ"
        )
        // Same auto-renew handling as CCAvenue, but the payment goes through payWithGateway with
        // the subscription start date.
        val isAutoRenewable = SubsUtils.isGatewayPayable(packageItem, gateway)
        SubscriptionActivity.setAutoRenew(isAutoRenewable)
        paymentPresenter.payWithGateway(packageItem, subStartDate, gateway, isAutoRenewable)
    }

    override fun onPayWithNagad(gateway: GatewayItem?, subStartDate: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithNagad() called with: gateway = $gateway"
        )
        // Nagad does not compute or store an auto-renew flag; only the package, start date and
        // gateway reach the presenter.
        contractView?.onPackageSelected(packageItem, PayMethod.NAGAD, "NAGAD")
        paymentPresenter.initiatePayment(packageItem, subStartDate, gateway)
    }

    override fun onPayWithBkash(gateway: GatewayItem?, subStartDate: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithBkash() called with: gateway = $gateway"
        )
        // A null gateway ends the bKash path before the host is told about any selection.
        val bkashGateway = gateway ?: return
        contractView?.onPackageSelected(packageItem, PayMethod.BKASH, "BKASH")
        // When isPackageGatewayAvailable is false, payment goes ahead at once with the derived
        // auto-renew value. Otherwise a confirmation sheet lets the user choose auto-renew.
        if (SubsUtils.isPackageGatewayAvailable(packageItem, bkashGateway).not()) {
            val isAutoRenewable = SubsUtils.isGatewayPayable(packageItem, bkashGateway)
            SubscriptionActivity.setAutoRenew(isAutoRenewable)
            paymentPresenter.processPayment(packageItem, subStartDate, bkashGateway, isAutoRenewable)
            return
        }

        val price = bkashGateway.formatPrice()
        val renewDate = getString(
            R.string.subscription_will_renew_on__,
            packageItem.formatPackDate()
        )
        val dialog = ConfirmationBottomSheet(packageItem, bkashGateway)
        dialog.setListener(object : ConfirmationBottomSheet.ConfirmationBottomSheetListener {
            // The user's auto-renew choice from the sheet replaces any derived value, both on
            // SubscriptionActivity and in the payment call.
            override fun onConfirm(isAutoRenew: Boolean) {
                Log.d(
                    this@PackageListFragment2::class.java.simpleName,
                    "onClickPositiveButton() called with: isAutoRenew = $isAutoRenew"
                )
                SubscriptionActivity.setAutoRenew(isAutoRenew)
                paymentPresenter.processPayment(
                    packageItem,
                    subStartDate,
                    bkashGateway,
                    isAutoRenew
                )
            }
        })
        dialog.show(requireActivity().supportFragmentManager, "ConfirmationBottomSheet")
    }

    override fun onPayWithStripe(gateway: GatewayItem?, accountType: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithStripe() called with: gateway = $gateway"
        )
        contractView?.onPackageSelected(packageItem, PayMethod.STRIPE, "STRIPE")
        // Stripe stores the derived auto-renew flag and then calls retryPayment with it.
        val isAutoRenewable = SubsUtils.isGatewayPayable(packageItem, gateway)
        SubscriptionActivity.setAutoRenew(isAutoRenewable)
        paymentPresenter.retryPayment(packageItem, accountType, gateway, isAutoRenewable)
    }

    override fun onPayWithPol(gateway: GatewayItem?, subStartDate: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithPol() called with: gateway = $gateway"
        )
        // GP_POL calls confirmPayment with no auto-renew flag.
        contractView?.onPackageSelected(packageItem, PayMethod.GP_POL, "GP_POL")
        paymentPresenter.confirmPayment(packageItem, subStartDate, gateway)
    }

    override fun onPayWithPol2(gateway: GatewayItem?, subStartDate: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithPol2() called with: gateway = $gateway"
        )
        // POL_DOB calls cancelPayment with no auto-renew flag.
        contractView?.onPackageSelected(packageItem, PayMethod.POL_DOB, "POL_DOB")
        paymentPresenter.cancelPayment(packageItem, subStartDate, gateway)
    }

    override fun onPayWithMobileBalance(gateways: List<GatewayItem>?, subStartDate: String?) {
        Log.d(
            this::class.java.simpleName,
            "onPayWithMobileBalance() called with: gateways = $gateways"
        )
        // A null list ends here; otherwise the host first receives the gateways and then the
        // package details with all of them.
        if (gateways == null) {
            return
        }
        contractView?.showGateways(gateways)
        contractView?.showPackageDetails(packageItem, gateways, subStartDate)
    }

    override fun payWithGooglePlay(gateway: GatewayItem?) {
        // Builds a new billing controller on every call, tied to the host activity and this
        // fragment. The host then starts billing with it, the package and the gateway.
        contractView?.onPackageSelected(packageItem, PayMethod.GOOGLE_PLAY, "GOOGLE_PLAY")
        val googlePlayBillingController =
            GooglePlayBillingController(activity as AppCompatActivity, this)
        contractView?.startGooglePlayBilling(googlePlayBillingController, packageItem, gateway)
    }
    //</editor-fold>

    /**
     * helpers
     */

    private fun getLocalizedString(id: Int): String? =

        (context ?: MainApplication.getInstance())?.getString(id)

    private fun getFormatedDuration(videoDuration: Double?): String? {
        // Seconds are rounded, then whole minutes are kept. For example, 5430.4 rounds to 5430 s,
        // which is 90 min, which gives "1 hrs 30 min", and 5459 s gives the same text. A null
        // duration returns null.
        val totalSeconds = videoDuration?.roundToInt() ?: return null
        val totalMinutes = totalSeconds / 60
        val hours = totalMinutes / 60
        val minutes = totalMinutes % 60
        Log.d(
            this::class.java.simpleName,
            "getFormatedDuration() called with: videoDuration = $hours: $minutes : $totalSeconds "
        )
        return "$hours hrs $minutes min"
    }

    override fun showPackages(items: List<PackageItem>?) {
        Log.d(this::class.java.simpleName, "onGetPackageList() called with: items = $items")
        // A null or empty response changes nothing, so lists from an earlier response stay on
        // screen.
        if (items == null) return
        if (items.isEmpty()) return
        // Caches every package in PackUtils, where applyCoupon later looks up a package by id.
        PackUtils.addPackages(items)
        // Without a content trailer, the first pay-per-view package decides the banner: none means
        // the standard card, and one means the TVOD card.
        if (contractView?.getContentTrailer() == null) {
            PackUtils.findFirstPayPerViewPackage(items).let(::onGetTvodPackage)
        }
        primaryItems = PackUtils.filterPayPerViewPackages(items)
        // An empty pay-per-view result hides llSubscriptionPackages, while a non-empty result
        // replaces the adapter's items.
        primaryItems.let {
            if (it.isNullOrEmpty()) {
                binding.llSubscriptionPackages.visibility = View.GONE
            } else {
                primaryAdapter?.setItems(it as MutableList<PackageItem>)
            }
        }
        secondaryItems = PackUtils.filterSubscriptionPackages(items)
        // An empty subscription result hides llRentPackages. Sections hidden here are not shown
        // again by this method.
        secondaryItems.let {
            if (it.isNullOrEmpty()) {
                binding.llRentPackages.visibility = View.GONE
            } else {
                secondaryAdapter?.setItems(it as MutableList<PackageItem>)
            }
        }
    }

    override fun showPackageError(msg: String) {
        Log.d(
            this::class.java.simpleName,
            "onGetPackageListFailure() called with: msg = $msg"
        )
        showMessage(msg)
    }

    override fun showPackageMessage(msg: String?) {
        Log.d(
            this::class.java.simpleName,
            "showPackageMessage() called with: msg = $msg"
        )
        // The message fills both fields of ExtraSubsInfo and is reported to the host as a COUPON
        // payment error, so coupon messages use the payment error path.
        val extraSubsInfo = ExtraSubsInfo(msg, msg)
        onPaymentError(PayMethod.COUPON, "COUPON", extraSubsInfo)
    }

    private fun showTvodPackage(item: PackageItem?) {
        // A null item leaves both cards as they were; any item shows the TVOD card.
        if (item == null) return
        binding.bannerTop.root.visibility = View.GONE
        binding.bannerTopTvod.root.visibility = View.VISIBLE
    }

    override fun onGetTvodPackage(packageItem: PackageItem?) {
        Log.d(this::class.java.simpleName, "onGetTvodPackage() called with: packageItem = $packageItem")
        if (packageItem == null) {
            binding.bannerTopTvod.root.visibility = View.GONE
            binding.bannerTop.root.visibility = View.VISIBLE
        } else {
            showTvodPackage(packageItem)
        }
    }

    private fun initPresenters() {
        // Each presenter gets its own new SubsRepoImpl, and both share the base class's
        // preferences.
        presenter = PackageListPresenter(this, SubsRepoImpl(), userRepo, contentRepo, preferences)
        paymentPresenter = PaymentPresenter(this, SubsRepoImpl(), preferences)
    }

    override fun handleLoginAction() {
        // Bioscope SaaS shows the sync alert; other builds open the profile and close this
        // activity.
        if (BuildUtils.isBioscopeSaas()) {
            onSyncRequired()
        } else {
            openProfile()
        }
    }

    private fun handleProfileInfo(info: ProfileInfo?) {
        // A null profile does nothing. A blank occupational id or institution name opens the
        // update screen once until a "close" event. A complete profile reselects the recorded row.
        info?.let {
            if (it.occupationalId.isNullOrBlank() || it.institutionName.isNullOrBlank()) {
                if (!isProfileUpdateShown) {
                    isProfileUpdateShown = true
                    activity?.let { act ->
                        ProfileUpdateActivity.openWithProfile(act, "SubscriptionActivity", it)
                    }
                }
            } else {
                refreshSelectedRow()
            }
        }
    }

    private fun openProfile() {
        ProfileActivity.setRefreshPending(true)
        ProfileActivity.startProfile(requireContext(), "page_package_list")
        // Finishes the host activity after starting the profile screen, so back navigation does
        // not return to this list.
        requireActivity().finish()
    }

    /**
     * The row is reselected only when a row, its item and a position are all recorded.
     */
    private fun refreshSelectedRow() {
        // This local binding shadows the fragment's binding field and holds the tapped row's
        // binding.
        val binding = selectedRowBinding
        val item = selectedItem
        if (binding != null && item != null) {
            val position = selectedPosition
            if (position >= 0) secondaryAdapter?.selectPackageItem(binding, position, item)
        }
    }

    /**
     * Public, so it can be read and set from outside. It is set before the update screen opens and
     * cleared by the "close" profile event.
     */
    var isProfileUpdateShown = false

    /**
     * driver functions
     */

    override fun isUserLoggedIn(packageItem: PackageItem): Boolean {
        Log.d(this::class.java.simpleName, "isUserLoggedIn() called with: packageItem = $packageItem")
        // When logged out, a toast is shown and login is requested with this package before
        // returning false. Otherwise the method returns the login status, which is true at that
        // point.
        if (!preferences.isUserLoginStatus()) {
            Toast.makeText(activity, "Please Log In or Sign Up to complete your purchase", Toast.LENGTH_LONG,).show()

            onNeedLogin(packageItem, null)
            return false
        }

        return preferences.isUserLoginStatus()
    }

    override fun onNeedLogin(packageItem: PackageItem?, coupon: String?) {
        Log.d(
            this::class.java.simpleName,
            "onNeedLogin() called with: packageItem = $packageItem, coupon = $coupon"
        )
        // A non-empty coupon takes priority and leaves packageItem untouched. If there is no
        // coupon, a non-null package is stored instead. If both are missing, the method returns
        // without requesting login.
        when {
            (coupon?.isNotEmpty()).orFalse() -> couponCode = coupon!!
            packageItem != null -> {
                this.packageItem = packageItem
                isPaymentPending = false
            }

            else -> return
        }
        // Both stored branches lead to the same login request for this page.
        requestLogin(PACKAGE_LIST_PAGE, false)
    }

    override fun onShowNonGPNoAlert(packageItem: PackageItem?, coupon: String?) {
        Log.d(
            this::class.java.simpleName,
            "onShowNonGPNoAlert() called with: packageItem = $packageItem, coupon = $coupon"
        )
        // The alert message includes the device id. OK retries through onNeedLogin with the same
        // package or coupon, and Cancel does nothing.
        BDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setMessageText(getString(R.string.msg_non_gp_login_alert__, LoginUtils.getDeviceId()))
            .setPositiveText(getString(R.string.ok))
            .setNegativeText(getString(R.string.cancel_2))
            .setCancelable(true)
            .setListener(object : BDialog.DialogListener {
                override fun onNegative() {
                    // do nothing
                }

                override fun onPositive() {
                    onNeedLogin(packageItem, coupon)
                }
            })
            .build().showDialog()
    }

    override fun onShowSkittoAlert(packageItem: PackageItem?, coupon: String?) {
        Log.d(
            this::class.java.simpleName,
            "onShowSkittoAlert() called with: packageItem = $packageItem, coupon = $coupon"
        )
        // OK opens the Skitto app by its package name and does not request login here.
        BDialog.Builder(requireActivity().supportFragmentManager)
            .setLayoutRes(R.layout.custom_dialog_pr_nl)
            .setMessageText(getString(R.string.msg_skitto_login_alert))
            .setPositiveText(getString(R.string.ok))
            .setNegativeText(getString(R.string.cancel_2))
            .setCancelable(true)
            .setListener(object : BDialog.DialogListener {
                override fun onNegative() {
                    // do nothing
                }

                override fun onPositive() {
                    CommonUtilsOld.openAppByPackage(requireActivity(), "com.skitto")
                }
            })
            .build().showDialog()
    }

    override fun openSignInPage() {
        // Requests login for this page without storing a package or coupon first.
        requestLogin(PACKAGE_LIST_PAGE, false)
    }

    override fun onShowSubsSyncAlert() {
        // The timed sync alert includes the device id and cannot be cancelled by the usual
        // dismissal; its listener decides what the buttons do.
        BDialogTimer.Builder(requireActivity().supportFragmentManager)
            .setLayoutResId(R.layout.custom_dialog_pr_nl_timer)
            .setMessage(getString(R.string.msg_subs_try_sync__, LoginUtils.getDeviceId()))
            .setPositiveText(getString(R.string.sync_now))
            .setNegativeText(getString(R.string.cancel_2))
            .setCancelable3(false)
            .setListener(PackageListFragment2OnShowSubsSyncAlertClosure())
            .build().showDialog()
    }

    fun redeemCoupon() {
        // Trims the input before the checks, so a code of only spaces counts as empty and marks
        // the field with an error.
        couponCode = binding.includeRedeemCode.couponCodeInput.text.toString().trim()
        if (couponCode.isEmpty()) {
            binding.includeRedeemCode.couponCodeInput.error = getString(R.string.enter_valid_coupon)
        } else if (!preferences.isUserLoginStatus()) {
            // When logged out, the code is stored through the login path rather than being sent to
            // the presenter.
            onNeedLogin(null, couponCode)
        } else {
            // A logged-in user's code goes to the package-list presenter, which replies through
            // showCoupon.
            presenter.loadPackages(couponCode)
        }
    }

    override fun showCoupon(data: CouponRsp) {
        // Only "ACTIVE" coupons are applied. "EXPIRED" and every other status go to the host as
        // COUPON error messages.
        when (data.status) {
            "ACTIVE" -> applyCoupon(data)
            "EXPIRED" -> showPackageMessage("EXPIRED")
            else -> showPackageMessage("Invalid Coupon")
        }
        Log.d(
            this::class.java.simpleName,
            "onGetCouponDetails() called with: data = $data"
        )
    }

    fun applyCoupon(data: CouponRsp) {
        if (data.status == "ACTIVE") {
            // Equal counts already exceed the limit: a limit of 10 with 10 uses shows the "usage
            // limit exceed" message.
            if (data.usageLimit <= data.totalUsed) {
                showPackageMessage("usage limit exceed")
                return
            }
            // Only PERCENTAGE discounts are handled; any other discount type does nothing.
            when (data.discountType) {
                "PERCENTAGE" -> {
                    when (data.discount) {
                        // A 100% discount is applied at once through the presenter, using the
                        // first coupon package, a new UUID and the coupon code. The package is
                        // also looked up in the cache filled by showPackages.
                        100 -> {
                            val packageId = data.packages!![0].id
                            SubscriptionActivity.setSelectedPackage(PackUtils.findPackageById(packageId))
                            presenter.applyCoupon(
                                packageId,
                                SubsUtils.generateUuid(),
                                data.couponCode
                            )
                        }

                        else -> {
                            // A partial discount marks every listed package found in either list:
                            // its order becomes the discount, its label the code, and it moves to
                            // the top. For example, a 20% coupon for package A, found in the
                            // subscription list, sets A.order to 20. If no listed package is found
                            // in either list, the coupon is reported as invalid.
                            var couponApplied = false
                            data.packages?.forEach { pack ->
                                secondaryItems?.firstOrNull { pack.id.equals(it.id) }?.let {
                                    it.order = data.discount
                                    it.label = data.couponCode
                                    secondaryAdapter?.moveItemToTop(it)
                                    couponApplied = true
                                }
                                primaryItems?.firstOrNull { pack.id.equals(it.id) }?.let {
                                    it.order = data.discount
                                    it.label = data.couponCode
                                    primaryAdapter?.moveItemToTop(it)
                                    couponApplied = true
                                }
                            }
                            if (!couponApplied) {
                                showInvalidCoupon()
                            }
                        }
                    }
                }
            }
        }
    }

    override fun showInvalidCoupon() {
        // Uses the same COUPON error path as the other coupon messages.
        showPackageMessage("Invalid Coupon")
    }

    private fun refreshViewState() {
        contractView?.getIsSubscribed()
    }
}
