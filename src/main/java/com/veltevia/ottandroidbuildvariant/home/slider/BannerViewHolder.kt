/*
 * Holds the slider cell's views, both taken once from the CellSliderBinding at construction. The
 * thumbnail image is reached through getThumbnail, and the card view is exposed as foreground.
 */
package com.veltevia.ottandroidbuildvariant.home.slider

import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.ottandroidbuildvariant.databinding.CellSliderBinding

class BannerViewHolder(binding: CellSliderBinding) : RecyclerView.ViewHolder(binding.root) {
    private val thumbnail: ImageView = binding.ivThumb
    val foreground: CardView = binding.cardView

    fun getThumbnail(): ImageView {
        return thumbnail
    }
}
