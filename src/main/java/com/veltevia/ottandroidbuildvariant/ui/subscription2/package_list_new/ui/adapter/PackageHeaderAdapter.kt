/*
 * Shows the purchasable packages as a list of expandable rows. Each row shows a title and price
 * summary, and discounted packages add a struck-through price and a coupon label. At most one row
 * is expanded at a time, tracked by expandedPosition and lastBoundPosition. Tapping a row records
 * the new position, rebinds the old and new rows, and asks the payment presenter to subscribe. The
 * expanded row hosts one shared PaymentOptionAdapter and a proceed button, which either reports
 * the selection straight away or first opens a consent bottom sheet. That sheet can take an
 * optional gift phone number, which is checked before the choice goes to ItemClickCallBack.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.adapter

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.LayoutBottomsheetSubConsentBinding
import com.veltevia.ottandroidbuildvariant.databinding.RowPackageItemNewBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.PackageHeaderAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.SubConsentBottomsheetThemeGenerator
import com.veltevia.ottandroidbuildvariant.extensions.disableButton
import com.veltevia.ottandroidbuildvariant.ui.setStrikeThrough
import com.veltevia.ottandroidbuildvariant.ui.subscription2.SubscriptionContract
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PackageItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.getSubsText
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.hasLabel
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.splitDescription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.helper.ItemClickCallBack
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils
import com.veltevia.ottandroidbuildvariant.utils.PhoneNoUtils
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton

/**
 * Row clicks, payment selections and link taps go to itemClickCallBack; package subscription goes
 * through paymentPresenter.
 */
class PackageHeaderAdapter(
    var paymentPresenter: SubscriptionContract.PaymentPresenter,
    internal val itemClickCallBack: ItemClickCallBack
) : RecyclerView.Adapter<PackageHeaderAdapter.DataViewHolder>() {

    /**
     * Replaced with a new instance on every bind, so it always points at the details adapter of
     * the most recently bound row.
     */
    internal var packageDetailsAdapter: PackageDetailsAdapter? = null

    /**
     * Adapter position of the row that should render expanded; NO_POSITION means every row renders
     * collapsed.
     */
    private var expandedPosition = RecyclerView.NO_POSITION

    /**
     * Set whenever an expanded row binds, so the next selection knows which row to notify so it
     * collapses.
     */
    private var lastBoundPosition = RecyclerView.NO_POSITION
    /**
     * Created once, on the first bind, and then swapped into every row's payment list, so all rows
     * share one selection state.
     */
    internal var paymentOptionAdapter: PaymentOptionAdapter? = null
    /**
     * Assigned in onCreateViewHolder; showSubConsentDialog and buildPolicyText read it, so they
     * only work after at least one row has been created.
     */
    private lateinit var context: Context
    internal var expandedButton: MaterialButton? = null
    /**
     * Kept so a second consent sheet is not opened while one is showing.
     */
    private var bottomSheetDialog: BottomSheetDialog? = null
    private var items = mutableListOf<PackageItem>()
    override fun getItemCount(): Int = items.size

    /**
     * Keeps the caller's list reference rather than a copy, so moveItemToTop's reordering is
     * visible to the caller too.
     */
    fun setItems(items: MutableList<PackageItem>) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Resets both positions first, so after reordering no row renders expanded and no stale
     * position is notified later.
     */
    fun moveItemToTop(item: PackageItem?) {
        expandedPosition = RecyclerView.NO_POSITION
        lastBoundPosition = RecyclerView.NO_POSITION
        item?.let {
            // remove uses equals; if the item is not in the list it is still inserted at index 0,
            // so the list grows by one.
            this.items.remove(it)
            this.items.add(0, it)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val binding =
            RowPackageItemNewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val adapterThemeGenerator = PackageHeaderAdapterThemeGenerator(binding)
        adapterThemeGenerator.applyTheme()
        // Captured here for the dialog and policy text, which run outside any view holder.
        context = binding.root.context
        return DataViewHolder(binding)
    }

    /**
     * Reports the current selection with a null gift number; used by the build variant that skips
     * the consent sheet.
     */
    private fun bintPaymentOption(packageItem: PackageItem) {
        itemClickCallBack.onPaymentOptionSelected(
            packageItem,
            paymentOptionAdapter?.getSelectedPaymentMethod(),
            paymentOptionAdapter?.getSelectedItems(),
            null
        )
    }


    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    inner class DataViewHolder(private val binding: RowPackageItemNewBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(result: PackageItem, position: Int) {

            val title = binding.packageNameText
            // A non-gift pay-per-view package gets the generic rent string as its title, and its
            // own name moves to contentNameText below.
            title.text = if (result.packageType == "PAY_PER_VIEW" && !result.giftPackage) {
                itemView.context?.getString(R.string.rent_tvod)
            } else {
                result.name
            }

            binding.priceText.isVisible = true
            binding.priceText.text = buildSubsSummary(result)
            val strikeTxt = binding.tvPriceStrike
            // The strike-through style is set on every bind, but the view is only shown when the
            // package has a label.
            strikeTxt.setStrikeThrough(true)
            binding.expandIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    binding.root.context,
                    R.drawable.ic_baseline_keyboard_arrow_down_24
                )
            )


            if (result.packageType == "PAY_PER_VIEW" && !result.giftPackage) {
                binding.contentNameText.text = result.name
                binding.contentNameText.isVisible = true
            } else {
                binding.contentNameText.isVisible = false
            }



            // The highlight strip is only turned on, in one build variant, for SUBSCRIPTION
            // packages marked highlight.
            if (BuildUtils.isMireVioSaas()) {
                if (result.packageType == "SUBSCRIPTION" && result.highlight) {
                    binding.highlighterLayout.isVisible = true
                }
            }

            // With a label, the plain summary moves to the struck-through view and priceText gets
            // the bold discounted price from buildPriceText.
            if (result.hasLabel()) {
                binding.priceText.text = buildPriceText(result)
                binding.tvPriceStrike.isVisible = true
                binding.couponText.isVisible = true
                binding.tvPriceStrike.text = buildSubsSummary(result)
                binding.couponText.text = buildDiscountLabel(result)
            } else {
                binding.tvPriceStrike.isVisible = false
                binding.couponText.isVisible = false
            }

            // Runs after the default collapsed visuals above, so the expanded state can override
            // the price views and the arrow icon.
            bindRowState(binding, bindingAdapterPosition, position)

            binding.viewSubsExpandedPaymentOptions.detailsRecyclerView.setHasFixedSize(true)
            binding.viewSubsExpandedPaymentOptions.detailsRecyclerView.setLayoutManager(
                LinearLayoutManager(
                    itemView.context
                )
            )
            binding.viewSubsExpandedPaymentOptions.detailsRecyclerView.setItemAnimator(DefaultItemAnimator())
            packageDetailsAdapter = PackageDetailsAdapter()
            binding.viewSubsExpandedPaymentOptions.detailsRecyclerView.setAdapter(packageDetailsAdapter)
            // The details list is hidden when the split description is null or empty; orFalse
            // turns the null case into false.
            val descriptionsList = result.splitDescription()
            if (descriptionsList?.isNotEmpty().orFalse()) {
                binding.viewSubsExpandedPaymentOptions.detailsRecyclerView.isVisible = true
                packageDetailsAdapter?.replaceItems(descriptionsList!!)
            } else {
                binding.viewSubsExpandedPaymentOptions.detailsRecyclerView.isVisible = false
            }


            val listLayoutManager = LinearLayoutManager(itemView.context, LinearLayoutManager.VERTICAL, false)
            binding.viewSubsExpandedPaymentOptions.paymentOptionsRecyclerView.layoutManager = listLayoutManager

            // Only the first bind creates the adapter; later binds reuse it, so its payment data
            // and selection carry across rows.
            if (paymentOptionAdapter == null) {
                paymentOptionAdapter = PaymentOptionAdapter(PackageHeaderAdapterDataViewHolderBindClosure(this@PackageHeaderAdapter))
            }
            // swapAdapter with false drops the row's old recycled views, so options are rebuilt
            // from the shared adapter.
            binding.viewSubsExpandedPaymentOptions.paymentOptionsRecyclerView.swapAdapter(paymentOptionAdapter, false)
        }
    }

    /**
     * Decides whether this row renders expanded and wires both the row click and, when expanded,
     * the proceed button.
     */
    internal fun bindRowState(
        itemView: RowPackageItemNewBinding,
        position: Int,
        bindingAdapterPosition: Int
    ) {
        val packageItem = items[position]
        // Compares the third argument with expandedPosition; the caller passes position there.
        val isExpanded: Boolean = bindingAdapterPosition == expandedPosition

        itemView.viewSubsExpandedPaymentOptions.root.isVisible = isExpanded
        itemView.root.isActivated = isExpanded
        if (isExpanded) {
            // Remembered so selectPackageItem can notify this row to collapse when another row is
            // chosen.
            lastBoundPosition = bindingAdapterPosition
            itemView.priceText.isVisible = false
            itemView.tvPriceStrike.isVisible = false
            itemView.expandIcon.setImageDrawable(
                AppCompatResources.getDrawable(
                    itemView.root.context,
                    R.drawable.round_keyboard_arrow_up_24
                )
            )
            // The button starts disabled each time an expanded row binds. It is exposed through
            // expandedButton so other classes in the module can reach it.
            expandedButton = itemView.viewSubsExpandedPaymentOptions.proceedToPayButton
            disableButton(expandedButton)
            // One build variant reports the choice right away with no gift number. The other
            // builds open the consent sheet and disable the button again.
            expandedButton?.setOnClickListener {
                if (BuildUtils.isBioscopeSaas()) {
                    bintPaymentOption(packageItem)
                } else {
                    showSubConsentDialog(packageItem)
                    disableButton(itemView.viewSubsExpandedPaymentOptions.proceedToPayButton)
                }
            }
        }

        itemView.root.setOnClickListener {
            // onRefresh fires on every tap, even on an already expanded row, which then does
            // nothing more.
            itemClickCallBack.onRefresh()
            if (isExpanded) return@setOnClickListener
            // This package's click is handed over to the callback
            if (packageItem.id == "2d347b97-57b2-4853-877b-3c1d7f1c445f") {
                itemClickCallBack?.onPackageItemBound(itemView, bindingAdapterPosition, packageItem)
                return@setOnClickListener
            }

            // Only an explicit false stops the selection.
            if (itemClickCallBack?.isUserLoggedIn(packageItem) == false) return@setOnClickListener


            selectPackageItem(itemView, bindingAdapterPosition, packageItem)

        }
    }

    /**
     * Builds a fresh consent sheet for this package. Any exception while building it is caught and
     * printed, so no sheet appears.
     */
    private fun showSubConsentDialog(packageItem: PackageItem) {
        // Prevents stacking sheets when the button is tapped again while one is open.
        if (bottomSheetDialog?.isShowing == true) return
        try {
            val bottomsheetSubConsentBinding = LayoutBottomsheetSubConsentBinding.inflate(
                LayoutInflater.from(
                    context
                )
            )
            bottomSheetDialog = BottomSheetDialog(context, R.style.BottomSheetDialog)

            val subConsentBottomsheetGenerator = SubConsentBottomsheetThemeGenerator(bottomsheetSubConsentBinding)
            subConsentBottomsheetGenerator.applyTheme()


            // A package id missing from the map gives null, so it counts as not eligible.
            val isEligibleGift = getGiftEligibilityMap().get(packageItem.id) == true

            if (isEligibleGift) {
                bottomsheetSubConsentBinding.llGiftContainer.isVisible = true
                Glide.with(bottomsheetSubConsentBinding.ivGift.context)
                    .load(R.drawable.anim_img_gift)
                    .into(bottomsheetSubConsentBinding.ivGift)
            }

            // Stays null when there is no gift, or the gift field is left empty, and is then
            // passed as null to the callback.
            var giftMsisdn: String? = null


            // The links only respond to taps because LinkMovementMethod is set on the next line.
            bottomsheetSubConsentBinding.tvPrivacyPolicy.text = buildPolicyText()
            bottomsheetSubConsentBinding.tvPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance())



            bottomsheetSubConsentBinding.btnYes.setOnClickListener {

                val errorBox = bottomsheetSubConsentBinding.viewErrorMsg.tvErrorMsg
                val invalidErrorMsg = context.getString(R.string.txt_error_invalid_input_gift)
                val isLoggedInNumberErrorMsg =
                    context.getString(R.string.txt_enter_non_logged_in_number)
                val possiblePhoneNo = bottomsheetSubConsentBinding.etPhone.text.toString()
                // For an eligible package an empty field skips every check and buys for the user.
                // A typed number must pass the length, format and not-own-number checks, and the
                // first failure shows its message and keeps the sheet open.
                if (isEligibleGift) {
                    if (possiblePhoneNo.isNotEmpty()) {
                        if (!isValidMsisdn(possiblePhoneNo)) {
                            showError(
                                errorBox,
                                invalidErrorMsg
                            )
                            return@setOnClickListener
                        }

                        // Example: "01712345678" has 11 characters, passes the length check, and
                        // becomes "+8801712345678".
                        val msisdn = normalizeMsisdn(possiblePhoneNo)
                        val isValid = PhoneNoUtils.isValidPhoneNumber(msisdn, "BD")

                        if (!isValid) {
                            showError(
                                errorBox,
                                invalidErrorMsg
                            )
                            return@setOnClickListener
                        }


                        // Without the plus the number reads "8801712345678", the form compared
                        // with the stored MSISDN and sent as the gift number.
                        val normalizedPhoneNo = msisdn.replace("+", "")

                        val loggedInPhoneNo =
                            BaseSingleton.getPreferencesHelper().getMsisdn()

                        if (TextUtils.equals(normalizedPhoneNo, loggedInPhoneNo)) {


                            showError(
                                errorBox,
                                isLoggedInNumberErrorMsg
                            )
                            return@setOnClickListener
                        } else {
                            // INVISIBLE rather than GONE keeps the error row's space, so the
                            // layout does not shift.
                            errorBox.visibility = View.INVISIBLE
                        }
                        giftMsisdn = normalizedPhoneNo
                    }
                }

                itemClickCallBack.onPaymentOptionSelected(
                    packageItem,
                    paymentOptionAdapter?.getSelectedPaymentMethod(),
                    paymentOptionAdapter?.getSelectedItems(),
                    giftMsisdn
                )
                bottomSheetDialog?.dismiss()

            }

            bottomsheetSubConsentBinding.ibCancel.setOnClickListener {
                bottomSheetDialog?.dismiss()
            }

            bottomSheetDialog?.setContentView(bottomsheetSubConsentBinding.root)
            // The sheet can only be closed with the cancel button or the back button, not by
            // tapping outside it.
            bottomSheetDialog?.setCanceledOnTouchOutside(false)
            bottomSheetDialog?.show()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Strips every '#' from the string and makes the three runs between pairs of '#' tappable. If
     * there are not exactly six '#', the text is returned without links.
     */
    private fun buildPolicyText(): SpannableString {
        val fullText = context.getString(R.string.msg_pay_policy__)
        val cleanText = fullText.replace("#", "")

        val spannable = SpannableString(cleanText)

        // Find all # positions in the _original_ text
        val hashPositions = mutableListOf<Int>()
        for ((i, ch) in fullText.withIndex()) {
            if (ch == '#') {
                hashPositions.add(i)
            }
        }

        if (hashPositions.size != 6) {
            return spannable
        }

        val termsSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showTerms()
            }
        }
        val privacySpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showPrivacyPolicy()
            }
        }
        val refundSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                showRefundPolicy()
            }
        }

        // Map original indices to cleaned text
        val termsStart = hashPositions[0] - 0                 // first #
        // Each '#' removed before a position moves it one left. For "#A# #B# #C#" the marks are at
        // 0,2,4,6,8,10, giving spans 0–1, 2–3 and 4–5 over "A B C".
        val termsEnd = hashPositions[1] - 1                  // second #, shift by 1
        val privacyStart = hashPositions[2] - 2               // third #
        val privacyEnd = hashPositions[3] - 3                // fourth #
        val refundStart = hashPositions[4] - 4               // fifth #
        val refundEnd = hashPositions[5] - 5                // sixth #

        spannable.setSpan(termsSpan, termsStart, termsEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(privacySpan, privacyStart, privacyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(refundSpan, refundStart, refundEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }

    /**
     * Forwards a fixed link and title to the callback, which decides how to open it. The two
     * methods below do the same for their own pages.
     */
    internal fun showTerms() {
        itemClickCallBack.onLinkOpened(
            "https://www.streamportal.example/terms",
            "Terms & Conditions"
        )
    }

    internal fun showPrivacyPolicy() {
        itemClickCallBack.onLinkOpened(
            "https://www.streamportal.example/disclaimer",
            "Privacy Policy"
        )
    }

    internal fun showRefundPolicy() {
        itemClickCallBack.onLinkOpened(
            "https://www.streamportal.example/refund-policy",
            "Refund Policy"
        )
    }

    /**
     * Drops only a single leading "0" and then prefixes "+880". A number already starting with 880
     * would get that prefix twice.
     */
    private fun normalizeMsisdn(input: String): String {
        val number = input.let {
            if (it.startsWith("0")) {
                return@let it.removePrefix("0")
            }
            return@let it
        }

        return "+880$number"
    }

    /**
     * Checks length only, so it accepts any 10 or 11 characters. Format is checked later by
     * PhoneNoUtils.
     */
    private fun isValidMsisdn(phone: String?): Boolean {
        if (phone == null) return false
        if (phone.length < 10) return false
        if (phone.length > 11) return false
        return true
    }

    /**
     * Built again on every call. The development environment and all other environments use
     * separate id sets, and an id absent from the map means no gift option.
     */
    private fun getGiftEligibilityMap(): HashMap<String, Boolean> {
        val eligibleGiftMap = HashMap<String, Boolean>()
        if (Config.isDevelopmentEnv()) {
            eligibleGiftMap["e34a4840-cb25-46e4-97dd-3cb636a887d6"] = true
            eligibleGiftMap["b68e34a5-c98c-4514-ba3e-5a1861dac425"] = true
            eligibleGiftMap["21658d70-59ec-4084-a6a3-7a68f8c40730"] = true
        } else {
            //Gift Package ids
            eligibleGiftMap["4fb61ed7-cb15-459b-b3fa-5ae6e2423990"] = true
            eligibleGiftMap["fb8a97b7-7234-44c3-8021-1ea2b88e7269"] = true
            eligibleGiftMap["da4b920d-b616-46b9-bfe8-d9bc74a14a28"] = true
            eligibleGiftMap["0394e985-07c4-4539-b180-3ca4a8dcb40e"] = true
            eligibleGiftMap["a0ef2523-9db1-46ec-a628-452feb90c159"] = true
        }
        return eligibleGiftMap
    }

    private fun showError(textView: TextView?, msg: String?) {
        textView?.isVisible = true

        textView?.text = msg
    }

    /**
     * Forwards the new gateway data and rank to the shared adapter, then redraws every payment
     * row.
     */
    internal fun refreshPaymentOptions(
        paymentData: HashMap<String, List<GatewayItem>>,
        rank: Int?
    ) {
        paymentOptionAdapter?.updatePaymentData(paymentData, rank)
        paymentOptionAdapter?.notifyDataSetChanged()

    }

    /**
     * Order matters: the expanded position is set before the notifications, so the rebinds see the
     * new state. The old row's collapse uses lastBoundPosition.
     */
    fun selectPackageItem(
        itemView: RowPackageItemNewBinding,
        expandPosition: Int,
        packageItem: PackageItem
    ) {
        expandedPosition = expandPosition

        // Clears the previous package's options and selection from the shared adapter before new
        // data arrives.
        paymentOptionAdapter?.clearPaymentOptions()
        paymentOptionAdapter?.resetSelection()

        // collapse previous
        notifyItemChanged(lastBoundPosition)

        // expand clicked
        notifyItemChanged(expandPosition)

        // Hides the panel in the view that is already on screen until the rebind and the
        // presenter's result fill it.
        itemView.viewSubsExpandedPaymentOptions.root.isVisible = false

        // The closure receives the package and this adapter, so the presenter's result can reach
        // back into the rows.
        paymentPresenter.subscribeWithCallback(packageItem, PackageHeaderAdapterViewActionOnPackageItemClickClosure(packageItem, this))
    }

    /**
     * Takes the percentage off and then cuts the fraction. For example, 499.0 at 20 gives 399.2,
     * which becomes 399. A null price gives null.
     */
    private fun calculateDiscountedPrice(price: Double?, discountPercent: Int): Int? {
        val discounted = price?.let {
            it - (it * (discountPercent / 100.0))
        }
        // Truncate to Int
        return discounted?.toInt()
    }

    /**
     * item.order is shown as the percent. A label "EID" with order 20 reads "`EID` | 20% off".
     */
    internal fun buildDiscountLabel(item: PackageItem): String {
        return "`" + item.label + "` | " + item.order + "% off"
    }

    /**
     * Prefers the local price and currency and falls back to the standard ones. The discounted
     * amount is also written into item.rank, and a null price prints an empty amount.
     */
    internal fun buildPriceText(item: PackageItem): CharSequence? {
        val price = if (item.localPrice?.price == null) {
            item.standardPrice
        } else item.localPrice?.price

        val currency = if (item.localPrice?.currency == null) {
            item.currency
        } else item.localPrice?.currency

        val discountedPrice: String?



        if (price != null) {
            item.rank = calculateDiscountedPrice(price, item.order)
            item.rank?.toInt()
            discountedPrice = item.rank.toString()
        } else {
            discountedPrice = ""
        }

        // Only the price part is bold
        val priceText = currency + " " + discountedPrice
        val spannable = SpannableString(priceText + " / " + item.getSubsText())
        // Bold covers "currency amount" only; the " / period" text from getSubsText stays regular.
        spannable.setSpan(StyleSpan(Typeface.BOLD), 0, priceText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return spannable
    }


    /**
     * The text comes entirely from the SubsUtils singleton, which is also used for the
     * struck-through original price.
     */
    internal fun buildSubsSummary(item: PackageItem?): CharSequence? {
        val priceSubsSummary = SubsUtils.instance.getPackageDisplayText(item)
        return priceSubsSummary
    }

}
