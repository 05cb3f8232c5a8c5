/*
 * Shows a list of strings as RecyclerView rows, one title per row, and reports the tapped row's
 * string to an optional listener. replaceItems swaps the whole backing list and redraws it.
 * onCreateViewHolder inflates a row binding and onBindViewHolder sets its text. Each holder's
 * click handler reads its position at tap time and fetches the string through getItem. The dataset
 * is the only shared state, and getItemCount, binding and clicks all read it.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.package_list_new.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.veltevia.ottandroidbuildvariant.databinding.RowPackageDetailsBinding

class PackageDetailsAdapter : RecyclerView.Adapter<PackageDetailsAdapter.ViewHolder>() {

    companion object

    //dataset
    private val dataset = ArrayList<String>()

    ///////////////////////////////////////////////////////////////////////////
    // PUBLIC APIS
    ///////////////////////////////////////////////////////////////////////////

    interface OnItemClickListener {
        fun onItemSelected(item: String)
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until the dataset size.
     */
    fun getItem(position: Int) = dataset[position]


    /**
     * While this is null, taps are ignored.
     */
    internal var onItemClickListener: OnItemClickListener? = null

    // updates the dataset with the new one and refreshes the recycler view
    fun replaceItems(items: List<String>) = dataset.run {
        // Clearing and then copying means later changes to the caller's list do not show here;
        // duplicates are kept, and every row is redrawn without change animations.
        clear()
        addAll(items)
        notifyDataSetChanged() // refresh the RV
    }

    ///////////////////////////////////////////////////////////////////////////
    // ADAPTER OVERRIDES
    ///////////////////////////////////////////////////////////////////////////

    override fun getItemCount(): Int = dataset.size


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val item = dataset[position]
        viewHolder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView adds the row itself, and the parent is passed
        // so the row gets its layout params.
        val binding = RowPackageDetailsBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    ///////////////////////////////////////////////////////////////////////////
    // VIEW HOLDER
    ///////////////////////////////////////////////////////////////////////////

    inner class ViewHolder(private val binding: RowPackageDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The click handler is set once per holder rather than in bind, so a recycled holder
            // keeps it and finds its current item from the position.
            binding.root.setOnClickListener(::onItemClick)
        }


        private fun onItemClick(view: View) {
            // adapterPosition is NO_POSITION (-1) while a layout is pending, so such taps are
            // ignored.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            this@PackageDetailsAdapter.onItemClickListener?.onItemSelected(getItem(position))
        }

        fun bind(item: String) {
            binding.titleText.text = item
        }
    }
}
