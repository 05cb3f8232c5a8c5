/*
 * Lists a package's payment methods as radio-button rows, each with an icon, a title and a price
 * taken from the first gateway in that method's group. A caller fills it with updatePaymentData,
 * may call resetSelection to preselect the first row, and reads the choice back with
 * getSelectedItems or getSelectedPaymentMethod. The selection is kept in selectedPosition and
 * placeholderView, which all view holders share, and each selection is reported to onItemClick.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.adapter

import android.annotation.SuppressLint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.RowPaymentOptionBinding
import com.veltevia.ottandroidbuildvariant.ui.formatPrice
import com.veltevia.ottandroidbuildvariant.ui.setStrikeThrough
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.GatewayItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils

open class PaymentOptionAdapter(private val onItemClick: (String?) -> Unit) :
    RecyclerView.Adapter<PaymentOptionAdapter.DataViewHolder>() {
    /**
     * Keys of paymentData shown as rows, in the map's iteration order; an index here is an adapter
     * position.
     */
    private var paymentMethods: MutableList<String> = mutableListOf()
    private var paymentData: HashMap<String, List<GatewayItem>> = (hashMapOf())
    private var selectedPosition = RecyclerView.NO_POSITION // No selection

    override fun getItemCount(): Int {
        return paymentMethods.size
    }

    /**
     * Clears the row keys and the gateway map; the map is held by reference from
     * updatePaymentData, so the caller's map is emptied too.
     */
    fun clearPaymentOptions() {
        if (paymentMethods.isNotEmpty()) {
            paymentMethods.clear()
        }
        paymentData.clear()
    }

    fun getSelectedItems(): List<GatewayItem>? {
        // Returns null when there is no data, no rows or no selection; otherwise it returns the
        // gateway list grouped under the selected key.
        if (paymentData.size == 0) return null
        if (paymentMethods.size == 0) return null
        if (selectedPosition == RecyclerView.NO_POSITION) return null

        val paymentMethod = paymentMethods[selectedPosition]
        return paymentData[paymentMethod]
    }

    fun getSelectedPaymentMethod(): String? {
        if (paymentMethods.size == 0) return null
        if (selectedPosition == RecyclerView.NO_POSITION) return null

        return paymentMethods[selectedPosition]
    }

    override fun onBindViewHolder(holder: DataViewHolder, position: Int) {
        holder.bind(paymentMethods[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataViewHolder {
        val viewBinding: RowPaymentOptionBinding =
            RowPaymentOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DataViewHolder(viewBinding)
    }

    /**
     * The amount view of the most recently selected row; it is hidden again when another row is
     * selected.
     */
    private var placeholderView: View? = null

    fun resetSelection() {
        // Marks the first row as selected without sending a notification; its radio button is
        // checked, and onItemClick fires, when that row is next bound.
        selectedPosition = 0
        placeholderView?.visibility = View.GONE
    }

    fun updatePaymentData(
        paymentData: HashMap<String, List<GatewayItem>>,
        position: Int?
    ) {

        if (paymentMethods.isNotEmpty()) {
            paymentMethods.clear()
        }

        // Only keys for which SubsUtils.isGatewaySupported returns false become rows; the other
        // keys stay in paymentData but are not shown. No change notification is sent here.
        for (entrySet in paymentData.keys) {
            if (!SubsUtils.isGatewaySupported(entrySet)) {
                paymentMethods.add(entrySet)
            }
        }
        this.paymentData = paymentData
    }

    inner class DataViewHolder(itemView: RowPaymentOptionBinding) :
        RecyclerView.ViewHolder(itemView.root) {
        private val strikeAmountView: TextView
        private val amountToPayView: TextView
        private val itemRadioButton: RadioButton

        init {
            strikeAmountView = itemView.tvAmountStrike
            amountToPayView = itemView.tvAmountToPay
            itemRadioButton = itemView.rbItemName
        }

        @SuppressLint("SetTextI18n", "UseCompatLoadingForDrawables")
        fun bind(paymethod: String) {
            // Only the first gateway of the method's group sets the row's price; a key with no
            // data leaves the amount text empty.
            val item = paymentData[paymethod]?.get(0)
            var amountText = if (item != null) {
                // The full price is basePrice plus vatSdSc; for example, 100 and 15 give 115
                // before formatting.
                val currentAmount: Double = item.price.basePrice + item.price.vatSdSc
                "${item.price.currency} ${currentAmount.formatPrice()}"
            } else {
                ""
            }

            // A positive discount becomes the amount to pay, and the full price moves to the
            // strike view. For example, a full price of 115 with a discount of 99 shows 115 struck
            // through and 99 to pay. The discount holds the package rank set by the gateway
            // callback.
            item?.price?.discount?.let {
                if (it > 0) {
                    val currentStrikeAmount = it.toDouble()

                    // strike amount
                    strikeAmountView.text = amountText
                    strikeAmountView.setStrikeThrough(true)
                    strikeAmountView.visibility = View.VISIBLE

                    amountText = "${item?.price?.currency} ${currentStrikeAmount.formatPrice()}"
                }
            }
            // A discount that is null, zero or less hides the strike view.
            if (item?.price?.discount?.let { it > 0 } != true) {
                strikeAmountView.visibility = View.GONE
            }
            // amount to pay
            amountToPayView.text = amountText
            itemView.applyPaymentStyle(paymethod)
            // A row is checked only when its position matches selectedPosition, and binding a
            // checked row runs selectPaymentMethod again, so onItemClick also fires on rebinds.
            itemRadioButton.isChecked = selectedPosition == bindingAdapterPosition
            if (itemRadioButton.isChecked) {
                selectPaymentMethod(paymethod)
            }

            itemView.setOnClickListener {
                selectPaymentMethod(paymethod)
                // Rebinds every row so that the previously selected row's radio button becomes
                // unchecked.
                notifyDataSetChanged()
            }
        }

        /**
         * Sets the radio button's start drawable and its title from the method key; an unknown key
         * keeps the current drawable and sets an empty title.
         */
        fun View.applyPaymentStyle(s: String?) {
            val drawable: Drawable?
            var title: String? = ""
            when (s) {
                "SSLCOMMERZ" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_sslcom)
                    title = context?.getString(R.string.credit_debit_card)
                }
                "STRIPE" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_stripe)
                    title = context?.getString(R.string.credit_debit_card)
                }
                "BKASH" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_bkash)
                    title = context?.getString(R.string.bkash)
                }
                "NAGAD" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_nagad)
                    title = context?.getString(R.string.nagad)
                }
                "POL_DOB" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_pol_2)
                    title = context?.getString(R.string.pol_2)
                }
                "MOBILE_BALANCE" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_mobile)
                    title = context?.getString(R.string.mobile_balance)
                }

                "GOOGLE_PLAY" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_google_play)
                    title = context?.getString(R.string.google_play)
                }

                "CCAVENUE" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_ccavenue)
                    title = context?.getString(R.string.ccavenue)
                }

                "GP_POL" -> {
                    drawable = ContextCompat.getDrawable(context, R.drawable.sel_rb_drawable_pol)
                    title = context?.getString(R.string.pol)
                }

                else -> {
                    drawable = null
                }
            }
            drawable?.let { itemRadioButton.setCompoundDrawablesWithIntrinsicBounds(it, null, null, null) }
            title?.let { itemRadioButton.text = it }
        }

        fun selectPaymentMethod(s: String) {
            // Hides the previous row's amount before this row's amount takes over as
            // placeholderView, then stores the position and reports the key to onItemClick.
            placeholderView?.visibility = View.GONE
            amountToPayView.visibility = View.VISIBLE
            placeholderView = amountToPayView

            selectedPosition = bindingAdapterPosition
            onItemClick.invoke(s)

        }
    }
}
