/*
 * Lists popular content rows, each with a thumbnail, title, cast line, release date and a TVOD or
 * premium badge. setItems appends the new items to the existing list, drops later entries whose id
 * was already seen, then rebinds everything. onCreateViewHolder captures the parent's context,
 * which bind and buildCastText later use to look up strings, and it themes each row once when the
 * row is created. A click resolves the holder's current adapter position back to its item and
 * hands that item to the optional listener.
 */
package com.veltevia.ottandroidbuildvariant.ui.search

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.CastAndCrewItem
import com.veltevia.mirevio.view.model.getFullName
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getTvodTag
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.RowMostPopularContentsBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.MostPopularContentsAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.DateTimeUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class MostPopularContentsAdapter : RecyclerView.Adapter<MostPopularContentsAdapter.ViewHolder>() {

    companion object {}

    private var listener: OnItemClickListener? = null
    /**
     * Every setItems call replaces this with a new list, so a reference taken earlier from
     * getItems no longer reflects later updates.
     */
    private var dataset: ArrayList<ContentItem> = ArrayList()
    private var context: Context? = null

    fun setItems(list: List<ContentItem>) {
        dataset.addAll(list)
        // Keep only the first item for each id
        val seen = HashSet<Any?>()
        // filterTo keeps an item only when its id is new to the set, so existing entries win over
        // incoming ones: [A id1, B id2] plus [C id2, D id3] gives [A, B, D]. All items with a null
        // id collapse into the first such item.
        dataset = dataset.filterTo(ArrayList()) { t -> seen.add(t.id) }
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentItem {
        return dataset.get(position)
    }

    override fun onBindViewHolder(holder: MostPopularContentsAdapter.ViewHolder, position: Int) {
        holder.bind(dataset.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostPopularContentsAdapter.ViewHolder {
        context = parent.context
        val binding = RowMostPopularContentsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        MostPopularContentsAdapterThemeGenerator(binding).applyTheme()
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    fun getItems(): ArrayList<ContentItem> {
        return dataset
    }

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem?)
    }

    inner class ViewHolder(val binding: RowMostPopularContentsBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            binding.getRoot().setOnClickListener(View.OnClickListener { v ->
                val listener = this@MostPopularContentsAdapter.listener
                val position = getBindingAdapterPosition()
                // NO_POSITION occurs while the holder is being removed or the adapter is updating.
                // Returning here avoids indexing the list with -1.
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                listener?.onItemClick(getItem(position))
            })
        }

        fun bind(item: ContentItem) {
            binding.titleText.setText(item.title)
            updateBadges(item)
            if (item.isTvod) {
                binding.tvodTagBinding.titleText.setText(item.getTvodTag())
            }
            Glide.with(binding.thumbImage.getContext())
                .load(getImageUrl(item))
                .placeholder(R.drawable.ph_content_landscape)
                .into(binding.thumbImage)

            binding.castText.setText(buildCastText(item))

            binding.releaseText.setText(
                "" + context?.getString(R.string.released_on) + " " + DateTimeUtils.formatDate(item.releaseDate)
            )
        }

        fun buildCastText(item: ContentItem): SpannableString? {
            try {
                // If castAndCrew is null or not an ArrayList, this cast throws. The catch turns
                // that into a null result, and the cast line shows empty.
                val castAndCrew = item.castAndCrew as ArrayList<CastAndCrewItem>
                val castText = StringBuilder()
                castText.append(context?.getString(R.string.cast))
                castText.append(": ")

                val cast = StringBuilder()
                if (!castAndCrew.isEmpty()) {
                    val size = castAndCrew.size
                    for (i in 0..<size) {
                        val artist = castAndCrew.get(i).artist
                        val artistName = getFullName(artist)
                        if (!TextUtils.isEmpty(artistName)) {
                            cast.append(artistName)
                            cast.append(", ")
                        }
                    }
                    // Removes the trailing comma but keeps its space for trim. Example: "Ann, Bob,
                    // " has its last comma at index 8, delete(8, 9) gives "Ann, Bob ", and
                    // trimming leaves "Ann, Bob". If every name was empty, lastIndexOf returns -1,
                    // delete throws, and the method returns null.
                    cast.delete(cast.lastIndexOf(","), cast.length - 1)

                    val castString = cast.toString().trim { it <= ' ' }

                    val str = SpannableString(castText.toString() + castString)
                    // Only the localized cast label and its ": " suffix are bold; the names after
                    // it keep the normal style.
                    str.setSpan(StyleSpan(Typeface.BOLD), 0, castText.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    return str
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return null
        }

        fun getImageUrl(item: ContentItem): String? {
            return ImageUtils.getThumbnailUrl(item.images, false)
        }

        fun updateBadges(item: ContentItem) {
            // Both badges are hidden first because holders are recycled, so a badge left over from
            // a previously bound item would otherwise remain.
            hide(binding.primeTagBinding.viewPrimeTag)
            hide(binding.tvodTagBinding.tagLayout)

            // The TVOD badge needs dynamic config on and isListed not true, so a null answer still
            // shows it. A TVOD item with config off falls through to the premium check, which also
            // requires firstLaunch to be false.
            if (item.isTvod && SubsUtils.isDynamicConfigEnabled()) {
                val isListedBool: Boolean? = ContentUtils.isListed(item.id)
                if (isListedBool != true) show(binding.tvodTagBinding.tagLayout)
            } else if (item.isPremium && !BaseSingleton.firstLaunch) {
                show(binding.primeTagBinding.viewPrimeTag)
            }
        }

        fun hide(v: View?) {
            if (v == null) return
            v.setVisibility(View.GONE)
        }

        fun show(v: View?) {
            if (v == null) return
            v.setVisibility(View.VISIBLE)
        }
    }
}
