package com.veltevia.ottandroidbuildvariant.ui.search

import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.mirevio.view.model.pages.getCategory
import com.veltevia.mirevio.view.model.pages.getSearchKeyFromArtists
import com.veltevia.mirevio.view.model.pages.getSearchKeyFromGenres
import com.veltevia.mirevio.view.model.pages.isTitleContainsSearchKey
import com.veltevia.ottandroidbuildvariant.databinding.RowSearchHintBinding
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.orFalse

/**
 * Adapter for the search hint list; each row shows either a highlighted title or a matched
 * artist/genre key above "<title> in <category>".
 */
class SearchAdapter : RecyclerView.Adapter<SearchAdapter.ViewHolder>() {

    companion object

    private val dataset: ArrayList<ContentItem> = ArrayList()

    // Read once when the adapter is created; picks ", " over " " in buildDisplayText.
    private val useCommaSeparator: Boolean = CommonUtilsOld.isBengaliLanguage()

    private var onItemClickListener: OnItemClickListener? = null

    /**
     * Replaces the whole list and rebinds every row; an empty list clears it.
     */
    fun setItems(items: List<ContentItem>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentItem {
        return dataset[position]
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(dataset[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            RowSearchHintBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int = dataset.size

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    inner class ViewHolder(val binding: RowSearchHintBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.root.setOnClickListener {
                // adapterPosition is read at click time, not bind time, so the item matches the
                // row's current position; it is -1 (NO_POSITION) when the row is being removed,
                // and the click is then ignored.
                val position = adapterPosition
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                onItemClickListener?.onItemClick(getItem(position))
            }
        }

        /**
         * A title match wins over artist and genre keys, so a row never shows a key when its title
         * already matches.
         */
        fun bind(item: ContentItem) {
            // Title itself contains search key -> title only (subtitle hidden)
            if (isTitleMatch(item)) {
                bindTitle(item)
                return
            }

            // Otherwise look for the matched search key in artists or genres
            val matchedKey = getSearchKey(item)
            if (!matchedKey.isNullOrEmpty()) {
                bindWithCategory(item, matchedKey)
                return
            }

            // No match found -> title only (subtitle hidden)
            bindTitle(item)
        }

        // --- Binding modes ---

        /** Shows the title alone, subtitle hidden */
        private fun bindTitle(item: ContentItem) {
            // Visibility is reset on each bind because holders are recycled; a row last bound with
            // a category would otherwise keep its subtitle.
            binding.subtitleText.visibility = View.GONE
            binding.titleText.text = buildDisplayText(item.title, null)
        }

        /** Title block shows "<key>", subtitle shows "<title> in <category>" or "<title>" */
        private fun bindWithCategory(item: ContentItem, matchedKey: String) {
            binding.subtitleText.visibility = View.VISIBLE
            binding.titleText.text = buildDisplayText(matchedKey, null)

            val category = item.getCategory()
            binding.subtitleText.text = if (category.isNullOrEmpty()) {
                item.title
            } else {
                // Falls back to the bare title when there is no category, so the subtitle never
                // ends in an empty category name.
                binding.root.context.getString(R.string.title__in__category, item.title, category)
            }
        }

        // --- Search key resolution ---

        /** Returns the artist search key, else the genre search key, or null if neither is set */
        private fun getSearchKey(item: ContentItem): String? {
            val artistKey = item.getSearchKeyFromArtists()
            if (artistKey?.isNotBlank().orFalse()) return artistKey

            val genreKey = item.getSearchKeyFromGenres()
            if (genreKey?.isNotBlank().orFalse()) return genreKey

            return null
        }

        private fun isTitleMatch(item: ContentItem): Boolean {
            return item.isTitleContainsSearchKey()
        }

        // --- Display helpers ---

        private fun buildDisplayText(key: String?, separator: String?): Spanned? {
            // Returns null for a null or empty key, which leaves the TextView empty.
            if (key.isNullOrEmpty()) return null
            // The server marks matches with <em>; they become <b> before HTML parsing so matched
            // text renders bold.
            var text = emToBold(key)
            if (!separator.isNullOrBlank()) {
                // Extra text follows the key after a comma or a single space
                val s = if (useCommaSeparator) ", " else " "
                text += s + separator
            }
            // Compact mode keeps block elements from adding blank lines inside a single row.
            return HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        private fun emToBold(text: String): String {
            return text.replace("<em>", "<b>").replace("</em>", "</b>")
        }
    }

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem?)
    }

}
