/*
 * Shows telco payment gateways as a list of logo cells where at most one can be selected. setItems
 * replaces the list. A tap on a cell calls setChecked with that holder's position, which clears
 * every item's isChecked flag, sets the tapped one and rebinds all cells. The listener then
 * receives the item at checkedPosition. bind draws the logo chosen by iconFor and shows the
 * selection overlay only on the checked item, so the selection state lives in the TelcoGateway
 * objects rather than in the views.
 */
package com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_telco_num

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.base.PaymentGateway
import com.veltevia.ottandroidbuildvariant.ui.subscription2.model.TelcoGateway

/**
 * Adapter listing telco payment gateways as selectable logos
 */
class TelcoGatewayListAdapter(val context: Context) :
    RecyclerView.Adapter<TelcoGatewayListAdapter.ViewHolder>() {

    companion object

    private val dataset = ArrayList<TelcoGateway>()
    private val layoutId = R.layout.cell_telco_item_circle

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * A value of -1 means nothing is selected; only setChecked changes this value.
     */
    private var checkedPosition =-1

    interface OnItemClickListener {
        fun onItemClick(item: TelcoGateway, position: Int)
    }


    fun setItems(items: List<TelcoGateway>) {
        dataset.clear()
        dataset.addAll(items)
        // A full rebind is used because the old list may differ in size and order from the new
        // one.
        notifyDataSetChanged()
    }

    fun getItem(position: Int) = dataset[position]

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun getItemCount() = dataset.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(layoutId, parent, false)
        return ViewHolder(view)
    }

    fun setChecked(position: Int) {
        // A negative position, such as RecyclerView.NO_POSITION (-1), leaves the selection
        // unchanged; a position must also be below the dataset size.
        if (position < 0) return
        checkedPosition = position
        dataset.forEach {
            it.isChecked = false
        }
        dataset[position].isChecked = true
        // Every cell is rebound because both the previously checked cell and the new one change
        // how they look.
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }


    inner class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val imageView = v.findViewById<ImageView>(R.id.ivThumb)!!
        val selectedView = v.findViewById<View>(R.id.viewSelected)!!

        init {
            v.setOnClickListener { view ->
                setChecked(adapterPosition)
                // This runs after setChecked, so checkedPosition already holds the tapped position
                // and the listener gets the tapped item.
                onItemClickListener?.onItemClick(getItem(checkedPosition), checkedPosition)
            }
        }

        fun bind(item: TelcoGateway) {
            imageView.setImageDrawable(iconFor(item))
            // The overlay is hidden first because recycled holders may still show it from an
            // earlier checked item.
            selectedView.visibility = View.GONE
            if (item.isChecked) {
                selectedView.visibility = View.VISIBLE
            }
        }

        fun iconFor(gateway: TelcoGateway): Drawable {
            // All three GP variants share one logo, and any gateway not listed here gets the
            // placeholder image.
            val id = when (gateway.paymentGateway) {
                PaymentGateway.GP_DOB, PaymentGateway.GP, PaymentGateway.GP_DATAPACK -> R.drawable.ic_logo_gp
                PaymentGateway.ROBI -> R.drawable.ic_logo_robi
                PaymentGateway.AIRTEL -> R.drawable.ic_logo_airtel
                PaymentGateway.BANGLALINK -> R.drawable.ic_logo_banglalink
                PaymentGateway.TELETALK -> R.drawable.ic_logo_teletalk
                PaymentGateway.ZAIN -> R.drawable.ic_logo_zain
                PaymentGateway.STC -> R.drawable.ic_logo_stc
                PaymentGateway.MOBILY -> R.drawable.ic_logo_mobily
                PaymentGateway.DIGI -> R.drawable.ic_logo_digi
                PaymentGateway.DHIRAAGU -> R.drawable.ic_logo_dhiraagu
                PaymentGateway.OMANTEL -> R.drawable.ic_logo_omantel
                else -> R.drawable.ph_square
            }

            return context.resources.getDrawable(id)
        }
    }
}
