/*
 * Shows payment records in a RecyclerView, one row per PaymentItem, and each row is inflated and
 * themed when its holder is created. Callers replace the entire list through setItems, which
 * forces a full rebind. onBindViewHolder then hands the item at the bound position to the holder.
 * The holder fills in the title, total, currency, date and gateway, plus a coupon line that
 * appears only when a coupon code exists.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_history

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.ItemPaymentInfoBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.PaymentHistoryAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.PaymentItem
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.calculateTotal
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.BuildUtils

internal class PaymentHistoryAdapter :
        RecyclerView.Adapter<PaymentHistoryAdapter.ViewHolder>() {

    interface OnItemClickListener

    companion object {}

    private var onItemClickListener: OnItemClickListener? = null
    /**
     * This is the only backing store, read by both getItemCount and onBindViewHolder. Any change
     * made to it directly must be followed by a notify call, as setItems does, or the list shows
     * stale rows.
     */
    val dataset: ArrayList<PaymentItem> = ArrayList<PaymentItem>()

    /**
     * Replaces the whole list, then reports the whole data set as changed.
     */
    fun setItems(items : List<PaymentItem>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
    ): ViewHolder {
        val binding = ItemPaymentInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The theme is applied once per created holder, not on each bind, so recycled rows keep it
        // without reapplying.
        PaymentHistoryAdapterThemeGenerator(binding).applyTheme()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int,
    ) {
        val payment = dataset[position]
        holder.bind(payment)
    }

    internal inner class ViewHolder(private val binding: ItemPaymentInfoBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(payment: PaymentItem) {
            binding.tvTitle.text  = PackUtils.findPackageDescriptionById(payment.packageId)
            // toInt drops any fraction of the total, so a total of 99.9 shows as 99.
            binding.tvPrice.text = payment.calculateTotal().toInt().toString()
            binding.tvCurrencySymbol.text = payment.packageCurrency
            binding.tvDate.text = SubsUtils.toSimpleDate(payment.paymentDate)

            // The raw gateway value is the default text. The block below overrides it only when
            // BuildUtils.isBioscopeSaas() is true.
            binding.tvGateway.text = payment.gateway

            if (BuildUtils.isBioscopeSaas()) {
                // Show readable names for the mobile payment gateways
                var gateway = payment.gateway
                // Matching ignores case, so "gp_dob" maps too. Any value not listed keeps its raw
                // gateway text.
                if (gateway.equals("GP_DATAPACK", true)) {
                    gateway = "Mobile Balance"
                }
                if (gateway.equals("GP_DOB", true)) {
                    gateway = "Mobile Balance"
                }
                if (gateway.equals("GP_POL", true)) {
                    gateway = "Mobile Banking"
                }
                if (gateway.equals("POL_DOB", true)) {
                    gateway = "Mobile Banking"
                }
                binding.tvGateway.text = gateway
            }

            // Both branches set visibility because holders are recycled. Without this, a row that
            // once showed a coupon would keep it visible when rebound to a payment without one.
            if (payment.couponCode != null) {
                binding.tvCoupon.text = binding.root.context.resources.getString(R.string.payment_history_coupon, payment.couponCode)
                binding.tvCoupon.visibility = View.VISIBLE
            } else {
                binding.tvCoupon.visibility = View.GONE
            }
        }
    }
}
