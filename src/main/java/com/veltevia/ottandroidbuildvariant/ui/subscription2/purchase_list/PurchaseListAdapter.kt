/*
 * RecyclerView adapter that lists Subscription rows. setItems replaces the whole list and redraws
 * it. Each ViewHolder fills in a type label, the package name looked up through PackUtils, the
 * price text, a status line with the value in bold, and an end date. The unsubscribe button is
 * shown only for active subscriptions. Row clicks, unsubscribe taps and long presses on the status
 * text go to one optional OnItemClickListener, together with the item and its adapter position.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.purchase_list

import android.graphics.Typeface.BOLD
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.RowPurchaseBinding
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.getStatusLabel
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isActiveSubscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.isSubscriptionType
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show

class PurchaseListAdapter : RecyclerView.Adapter<PurchaseListAdapter.ViewHolder>() {
    /**
     * The adapter keeps its own list; setItems copies the elements into it, so later changes to
     * the caller's list do not affect what is shown.
     */
    private val dataset: ArrayList<Subscription> = ArrayList()
    /**
     * Stays null until setOnItemClickListener is called, and until then every tap and long press
     * is ignored.
     */
    private var listener: OnItemClickListener? = null

    fun setItems(items: List<Subscription>) {
        dataset.clear()
        dataset.addAll(items)
        // There is no diffing, so every row is rebound on each update.
        notifyDataSetChanged()
    }

    /**
     * Throws for a position outside 0 until getItemCount.
     */
    fun getItem(position: Int): Subscription {
        return dataset[position]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = RowPurchaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(subscription: Subscription?, position: Int)
        fun onUnsubscribe(subscription: Subscription?, position: Int)
        fun onItemLongClick(subscription: Subscription?, position: Int)
    }

    inner class ViewHolder internal constructor(val binding: RowPurchaseBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        init {
            binding.getRoot().setOnClickListener {
                // The position is NO_POSITION while a holder is being removed or waiting for
                // layout; returning early avoids an out-of-range getItem.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onItemClick(getItem(bindingAdapterPosition), bindingAdapterPosition)
            }
            binding.btUnsubscribe.setOnClickListener {
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                listener?.onUnsubscribe(getItem(bindingAdapterPosition), bindingAdapterPosition)
            }

            binding.statusText.setOnLongClickListener(View.OnLongClickListener {
                // Returning false leaves the long press unconsumed; true below consumes it.
                if (bindingAdapterPosition == RecyclerView.NO_POSITION) return@OnLongClickListener false
                listener?.onItemLongClick(getItem(bindingAdapterPosition), bindingAdapterPosition)
                true
            })
        }

        fun bind(item: Subscription) {
            binding.subsTypeText.text = getSubscriptionType(item)
            binding.titleText.text = getPackageName(item.packageId)
            binding.priceText.text = SubsUtils.getSubscriptionDisplayText(item)
            binding.statusText.text = buildStatus(item)
            binding.expireDateText.text = formatEndDate(item.expiryDate)

            // Visibility is set in both branches because holders are recycled, and a reused row
            // would otherwise keep the button state of its previous item.
            val unsubscribable = item.isActiveSubscription
            if (unsubscribable) {
                binding.btUnsubscribe.show()
            } else {
                binding.btUnsubscribe.hide()
            }
        }

        private fun formatEndDate(date: String?): String {
            if (date == null) {
                return ""
            }
            // Keeps the first ten characters of the date after the localized prefix; the string
            // must have at least ten characters or substring throws.
            return binding.getRoot().getContext().getString(R.string.ends_on) + " " + date.substring(0, 10)
        }

        private fun getPackageName(packageId: String?): String? {
            // When no package matches the id, the title is set to null and shows as empty.
            val packageItem = PackUtils.findPackageById(packageId)
            return packageItem?.name
        }

        private fun buildStatus(subscription: Subscription): SpannableString {
            // The span start of 8 is the length of "Status: ", so changing that prefix means
            // changing the offset too.
            val rawText = "Status: " + subscription.getStatusLabel
            val styledText = SpannableString(rawText)
            // Bold only the status value that follows the "Status: " prefix
            styledText.setSpan(StyleSpan(BOLD), 8, rawText.length, SPAN_EXCLUSIVE_EXCLUSIVE)
            return styledText
        }

        private fun getSubscriptionType(subscription: Subscription): String {
            // Any item that is not a subscription type is labelled as a rental.
            if (subscription.isSubscriptionType) {
                return binding.getRoot().getContext().getString(R.string.subscription)
            }
            return binding.getRoot().getContext().getString(R.string.rental)
        }
    }

    companion object
}
