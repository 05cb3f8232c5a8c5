/*
 * Shows search suggestion rows in one of two forms: the plain item title, or a matched artist or
 * genre key with the title and category beneath it. bind picks the form. A title match, or no
 * non-blank key, gives the plain form; otherwise it shows the artist key, or the genre key when
 * there is no artist key. Highlight markers in the text are turned into bold HTML before
 * rendering. setItems replaces the whole list, and a click passes the item at the holder's current
 * position to the optional listener.
 */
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

class MostPopularKeywordsAdapter : RecyclerView.Adapter<MostPopularKeywordsAdapter.ViewHolder>() {

    companion object {}

    private var listener: OnItemClickListener? = null
    var dataset: ArrayList<ContentItem> = ArrayList()
    /**
     * Read once when the adapter is created, so a later language change does not alter the
     * separator this adapter uses.
     */
    private val useCommaSeparator: Boolean = CommonUtilsOld.isBengaliLanguage()

    fun setItems(items: List<ContentItem>) {
        dataset.clear()
        dataset.addAll(items)
        notifyDataSetChanged()
    }

    fun getItem(position: Int): ContentItem {
        return dataset.get(position)
    }

    override fun onBindViewHolder(holder: MostPopularKeywordsAdapter.ViewHolder, position: Int) {
        holder.bind(dataset.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MostPopularKeywordsAdapter.ViewHolder {
        val binding = RowSearchHintBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataset.size
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.listener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(item: ContentItem?)
    }

    inner class ViewHolder(val binding: RowSearchHintBinding) : RecyclerView.ViewHolder(binding.getRoot()) {

        init {
            binding.getRoot().setOnClickListener(View.OnClickListener { v ->
                val listener = this@MostPopularKeywordsAdapter.listener
                val position = getAdapterPosition()
                if (position == RecyclerView.NO_POSITION) return@OnClickListener
                listener?.onItemClick(getItem(position))
            })
        }

        fun bind(item: ContentItem) {
            if (this.isTitleMatch(item)) {
                bindPlain(item)
                return
            }

            val searchKey: String? = getSearchKey(item)

            if (!searchKey.isNullOrEmpty()) {
                bindWithCategory(item, searchKey)
            } else {
                bindPlain(item)
            }
        }

        fun toBoldTags(input: String): String {
            // A case-sensitive swap of <em> for <b>, so HtmlCompat renders the highlighted part in
            // bold. Any other tags pass through unchanged.
            return input.replace("<em>", "<b>", false).replace("</em>", "</b>", false)
        }

        fun getSearchKey(item: ContentItem): String? {
            val searchKeyFromArtists = item.getSearchKeyFromArtists()
            // Artist keys take precedence over genre keys. orFalse counts a null key as no match,
            // so blank and null keys are both skipped.
            if (searchKeyFromArtists?.isNotBlank().orFalse()) {
                return searchKeyFromArtists
            }

            val searchKeyFromGenres = item.getSearchKeyFromGenres()
            if (searchKeyFromGenres?.isNotBlank().orFalse()) {
                return searchKeyFromGenres
            }

            return null
        }

        fun buildHtml(primary: String?, secondary: String?): Spanned? {
            // A null or empty primary gives null, which the TextView shows as empty text.
            if (primary.isNullOrEmpty()) {
                return null
            }

            val p = toBoldTags(primary!!)

            if (secondary?.isNotBlank().orFalse()) {
                val sb = StringBuilder()
                sb.append(p)

                // Example: primary "<em>Ac</em>tion" with secondary "Film" gives "<b>Ac</b>tion
                // Film", or "<b>Ac</b>tion, Film" when useCommaSeparator is set. The secondary
                // text is not tag-converted.
                if (useCommaSeparator) {
                    sb.append(", ")
                } else {
                    sb.append(' ')
                }

                sb.append(secondary)

                return HtmlCompat.fromHtml(sb.toString(), HtmlCompat.FROM_HTML_MODE_COMPACT)
            }

            return HtmlCompat.fromHtml(p, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

        fun isTitleMatch(item: ContentItem): Boolean {
            return item.isTitleContainsSearchKey()
        }

        fun bindWithCategory(item: ContentItem, searchKey: String?) {
            // Visibility is set on every bind because a recycled row may have had its subtitle
            // hidden by bindPlain.
            binding.subtitleText.setVisibility(View.VISIBLE)
            binding.titleText.setText(buildHtml(searchKey, null))

            val category = item.getCategory()

            // Without a category the subtitle is the bare title. Otherwise the title and category
            // are filled into the title__in__category string.
            if (category.isNullOrEmpty()) {
                binding.subtitleText.setText(item.title)
            } else {
                binding.subtitleText.setText(
                    binding.getRoot().getContext().getString(R.string.title__in__category, item.title, category)
                )
            }
        }

        fun bindPlain(item: ContentItem) {
            binding.subtitleText.setVisibility(View.GONE)
            binding.titleText.setText(buildHtml(item.title, null))
        }
    }
}
