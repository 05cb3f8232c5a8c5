/*
 * Shows content items in a RecyclerView, using a large landscape cell at featured positions and a
 * small one elsewhere. Callers fill the list through replaceItems, which either appends to or
 * replaces the list and then redraws every row. Each ViewHolder applies its theme once when it is
 * created. On every bind it resets and sets the TVOD or prime tag and loads the thumbnail with
 * Glide. Clicks go to the listener given to setItemClickListener, along with the item and its
 * current adapter position.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model2.ContentsItem
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.ContentListAdapterNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class ContentListAdapter(
    private val context: Context
) : RecyclerView.Adapter<ContentListAdapter.ViewHolder>() {

    /**
     * Only this adapter changes this list; getItem, onBindViewHolder and getItemCount all read it
     * directly.
     */
    private val dataset = ArrayList<ContentsItem>()

    private var itemClickListener: OnItemClickListener? = null
    private val largeLayoutRes = R.layout.cell_content_landscape_cs_large_item
    private val smallLayoutRes = R.layout.cell_content_landscape_cs

    /**
     * With replace false the items are appended, so 5 existing items plus 3 new ones gives 8.
     * notifyDataSetChanged rebinds every row because no finer change is reported.
     */
    fun replaceItems(items: List<ContentsItem>, replace: Boolean) {
        if (replace) {
            dataset.clear()
        }
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    /**
     * Throws IndexOutOfBoundsException for any position outside 0 until dataset.size.
     */
    fun getItem(position: Int): ContentsItem {
        return dataset[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = dataset[position]
        holder.bind(item)
    }

    /**
     * The viewType is the ordinal returned by getItemViewType; any value other than LARGE_COLUMN's
     * ordinal falls through to the small layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val itemView: View
        return if (viewType == ContentType.LARGE_COLUMN.ordinal) {
            itemView = LayoutInflater.from(parent.context).inflate(largeLayoutRes, parent, false)
            ViewHolder(itemView)
        } else {
            itemView = LayoutInflater.from(parent.context).inflate(smallLayoutRes, parent, false)
            ViewHolder(itemView)
        }
    }

    fun setItemClickListener(listener: OnItemClickListener) {
        itemClickListener = listener
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    override fun getItemViewType(position: Int): Int {
        // The first item of every row uses the large layout
        return when {
            // Positions 0, n, 2n, and so on get the large layout; with getFeatureInterval() = 3,
            // positions 0 and 3 are large and 1, 2, 4 are small. A result of zero from
            // getFeatureInterval() would throw here.
            position % DiscoverHomeFragment.getFeatureInterval() == 0 -> {
                ContentType.LARGE_COLUMN.ordinal
            }
            else -> ContentType.SMALL_COLUMN.ordinal
        }
    }

    companion object {}

    /**
     * An inner class, so it can read the adapter's dataset and itemClickListener. Both layouts
     * must contain all five view ids, because each lookup is stored in a non-null property.
     */
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val thumbImage: ImageView = itemView.findViewById(R.id.ivThumb)
        val primeTagView: View = itemView.findViewById(R.id.viewPrimeTag)
        val tagTitle: TextView = itemView.findViewById(R.id.tvTagTitle)
        val tvodTagView: View = itemView.findViewById(R.id.viewTvodTag)
        val tvodTagTitle: TextView = itemView.findViewById(R.id.tvTagTitleTvod)

        /**
         * The theme is applied once per holder, not per bind, so recycled holders keep it.
         */
        init {
            with(ContentListAdapterNoBindingThemeGenerator) {
                applyBackgroundTheme(this@ViewHolder.itemView)
                applyTextTheme(tagTitle)
            }
            itemView.setOnClickListener { onItemClick(this@ContentListAdapter, it) }
        }

        private fun onItemClick(adapter: ContentListAdapter, view: View) {
            // The position can be NO_POSITION while a row is being removed or a layout is pending;
            // such clicks are dropped.
            val position = adapterPosition
            if (position == RecyclerView.NO_POSITION) return
            adapter.itemClickListener?.onItemClick(getItem(position), position)
        }

        /**
         * The tags are reset before the image request. The placeholder shows until Glide finishes
         * loading the URL, which may be null.
         */
        fun bind(item: ContentsItem) {
            updateTags(item.isPremium, item)
            val url = getImageUrl(item)
            Glide
                .with(thumbImage.context)
                .load(url)
                .placeholder(R.drawable.ph_content_landscape)
                .into(thumbImage)
        }

        private fun getImageUrl(item: ContentsItem): String? {
            return ImageUtils.getContentItemImageUrlOld(item, false)
        }

        /**
         * Both tags are hidden first so that a recycled holder does not keep the previous item's
         * tag. A TVOD item with dynamic config enabled never reaches the prime branch, and it
         * shows no tag when it is listed. With the config disabled, a TVOD item is checked as
         * prime instead. The prime tag is also withheld while BaseSingleton.firstLaunch is set.
         */
        private fun updateTags(isPrime: Boolean, item: ContentsItem) {
            hide(primeTagView)
            hide(tvodTagView)
            if (item.isTvod
                && SubsUtils.isDynamicConfigEnabled()
            ) {
                if (ContentUtils.isListed(item.contentUuid) == true) return
                show(tvodTagView)
            } else if (isPrime) {
                if (BaseSingleton.firstLaunch
                ) return
                show(primeTagView)
            }
        }

        /**
         * A null view is ignored instead of throwing.
         */
        private fun hide(view: View?) {
            view ?: return
            view.visibility = View.GONE
        }

        private fun show(view: View?) {
            view ?: return
            view.visibility = View.VISIBLE
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ContentsItem, position: Int)
    }

    /**
     * Only the ordinals are used, as RecyclerView view type ids, in both getItemViewType and
     * onCreateViewHolder.
     */
    enum class ContentType {
        LARGE_COLUMN,
        SMALL_COLUMN;
    }
}
