/*
 * Lists artists in a horizontal RecyclerView from a Set, showing each one's full name and avatar.
 * The adapter inflates and themes a starring row for each holder. The holder keeps the tap
 * callback and, on each bind, fills in the row and hands the bound artist back when the row is
 * tapped.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.Artist
import com.veltevia.mirevio.view.model.getFullName
import com.veltevia.mirevio.view.model.getFullName
import com.veltevia.ottandroidbuildvariant.databinding.RowStarringBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.StarringHorizontalAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.adapter.BaseViewHolder
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide

class DirectorHorizontalAdapter(
    private val items: Set<Artist>,
    private val callback: (item: Artist) -> Unit
) : RecyclerView.Adapter<DirectorHorizontalAdapter.StaringHorizontalViewHolder>() {

    private val logTag = "DirectorHorizontalAdapt"

    override fun onBindViewHolder(holder: StaringHorizontalViewHolder, position: Int) {
        // elementAt walks the set in its own iteration order, so the row order is whatever the
        // passed Set implementation yields, and each lookup takes time in proportion to the
        // position.
        val item = items.elementAt(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StaringHorizontalViewHolder {
        val binding = RowStarringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        StarringHorizontalAdapterThemeGenerator(binding).applyTheme()
        return StaringHorizontalViewHolder(binding, callback)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The callback is fixed when the holder is created, while the artist it reports is set on each
     * bind.
     */
    class StaringHorizontalViewHolder(private val binding: RowStarringBinding, private val callback: (item: Artist) -> Unit) :
        BaseViewHolder<Artist>(binding) {

        private fun getImageUrl(item: Artist):String? {
            return ImageUtils.getArtistAvatarUrl(item.images)
        }

        override fun bind(item: Artist) {
            binding.title.text = getFullName(item)

            val imageUrl = getImageUrl(item)

            // Glide shows the square avatar placeholder while loading, and also when getImageUrl
            // yields null.
            Glide.with(binding.thumbnail.context)
                .load(imageUrl)
                .placeholder(R.drawable.ph_avatar_square)
                .into(binding.thumbnail)

            // Replacing the listener on each bind makes a recycled row report the artist it
            // currently shows.
            binding.root.setOnClickListener {
                callback(item)
            }
        }
    }
}
