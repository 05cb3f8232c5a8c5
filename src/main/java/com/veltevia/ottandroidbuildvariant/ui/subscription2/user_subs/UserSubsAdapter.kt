/*
 * Shows rental subscriptions in a RecyclerView, one themed row per Subscription. Callers pass the
 * whole list to replaceItems, which swaps the backing list's contents and redraws every row. Each
 * bound row shows a fixed rental label, the pack name looked up by packageId, the price text from
 * SubsUtils and an end date.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.user_subs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.databinding.RowSubscriptionBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.UserSubsAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.Subscription
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.PackUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.show

class UserSubsAdapter : RecyclerView.Adapter<UserSubsAdapter.ViewHolder>() {

    interface OnItemClickListener

    var itemClickListener: OnItemClickListener? = null
    /**
     * Typed as Any, but onBindViewHolder casts each element to Subscription, so only Subscription
     * items may be stored here.
     */
    var dataset = ArrayList<Any>()

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list, so
     * later changes to the argument don't reach the adapter.
     */
    fun replaceItems(items: List<Any>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = RowSubscriptionBinding.inflate(inflater, parent, false)
        // The theme is applied once when a row is created; rebinding a recycled row does not apply
        // it again.
        UserSubsAdapterThemeGenerator(binding).applyTheme()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.bind(item as Subscription)
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    companion object

    inner class ViewHolder(val binding: RowSubscriptionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: Subscription) {
            binding.subscriptionType.show()
            binding.subscriptionType.text = rentalLabel()
            binding.title.text = packageTitle(item.packageId)
            binding.price.text = SubsUtils.getSubscriptionDisplayText(item)
            binding.expireDate.text = formatEndsOn(item.expiryDate)
        }

        fun rentalLabel(): String {
            return binding.root.context.getString(R.string.rental)
        }

        /**
         * Returns null when packageId matches no pack, which leaves the title blank.
         */
        fun packageTitle(packageId: String?): String? {
            return PackUtils.findPackageById(packageId)?.name
        }

        fun formatEndsOn(date: String?): String {
            if (date == null) {
                return ""
            }
            val context = binding.root.context
            val endsOn = context.getString(R.string.ends_on)
            // Returns an empty string for a null date. Otherwise it returns the ends-on label, a
            // space, and the first ten characters of the date, so a non-null date must be at least
            // ten characters long.
            return endsOn + " " + date.substring(0, 10)
        }
    }
}
