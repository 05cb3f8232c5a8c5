/*
 * Shows a horizontal list of artists held in a Set. Each row is themed when it is created, then
 * bound with the artist's full name and avatar. Tapping a row passes that artist to the callback
 * given to the adapter, which every view holder keeps.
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
import timber.log.Timber

class StaringHorizontalAdapter(
    private val items: Set<Artist>, val callback: (Artist) -> Unit
) :
    RecyclerView.Adapter<StaringHorizontalAdapter.StaringHorizontalViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): StaringHorizontalViewHolder {
        val binding = RowStarringBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The theme is applied once per inflated row; rebinding a recycled row only changes its
        // text, image and click listener.
        val generator = StarringHorizontalAdapterThemeGenerator(binding)
        generator.applyTheme()
        return StaringHorizontalViewHolder(binding, callback)
    }

    override fun getItemCount() = items.size

    /**
     * A Set has no index, so elementAt iterates up to the position. Row order follows the set's
     * iteration order and stays consistent only while the same set is used.
     */
    override fun onBindViewHolder(holder: StaringHorizontalViewHolder, position: Int) =
        holder.bind(items.elementAt(position))

    class StaringHorizontalViewHolder(
        val binding: RowStarringBinding, private val callback: (Artist) -> Unit
    ) : BaseViewHolder<Artist>(binding) {

        private fun getImageUrl(artist: Artist): String? {
            return ImageUtils.getArtistAvatarUrl(artist.images)
        }

        override fun bind(item: Artist) {
            Timber.d("bind() called with: item = $item")
            binding.title.text = getFullName(item)
            // The avatar placeholder shows while the image loads.
            Glide.with(binding.thumbnail.context).load(getImageUrl(item))
                .placeholder(R.drawable.ph_avatar_square).into(binding.thumbnail)

            // Each bind replaces the listener, so a recycled row reports the artist it now shows
            // rather than an earlier one.
            binding.root.setOnClickListener { callback.invoke(item) }

        }
    }
}
