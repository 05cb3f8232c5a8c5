/*
 * Lists episodes with their title, duration, thumbnail, download state and a premium or TVOD
 * badge. A tap on the thumbnail goes to onItemClicked. A tap on the download button goes to
 * onDownloadClicked, together with the bound position and the tapped view. On each bind the holder
 * first resets the download icon and the badges, then sets them from the item. The badge rules
 * also depend on ContentUtils.isListed, SubsUtils.isDynamicConfigEnabled and
 * BaseSingleton.firstLaunch.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.DetailWidgetItem
import com.veltevia.mirevio.view.model.getTvodTag
import com.veltevia.mirevio.view.model.isTvodOnly
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.databinding.RowEpisodeListBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.EpisodeListAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.utils.CommonUtils
import com.veltevia.ottandroidbuildvariant.ui.subscription2.utils.SubsUtils
import com.veltevia.ottandroidbuildvariant.utils.ContentUtils
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.bumptech.glide.Glide

class EpisodeListAdapter(
    val dataSet: List<Any?>,
    private val onItemClicked: (DetailWidgetItem) -> Unit,
    private val onDownloadClicked: (item: DetailWidgetItem, position: Int, View) -> Unit
) : RecyclerView.Adapter<EpisodeListAdapter.ViewHolder>() {

    private var _binding: RowEpisodeListBinding? = null
    private val binding get() = _binding!!

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Null elements are allowed here, and bind returns early for them.
        val episode = dataSet[position] as DetailWidgetItem?
        viewHolder.bind(episode, onItemClicked, onDownloadClicked, position)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        _binding = RowEpisodeListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val generator = EpisodeListAdapterThemeGenerator(binding)
        generator.applyTheme()
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    class ViewHolder(private val binding: RowEpisodeListBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * This is captured when the holder is created, before any bind swaps the image, so it can
         * restore the default download icon.
         */
        private val defaultDownloadIcon = binding.downloadStatusButton.drawable
        fun bind(
            item: DetailWidgetItem?,
            onItemClicked: (item: DetailWidgetItem) -> Unit,
            onDownloadClicked: (item: DetailWidgetItem, position: Int, View) -> Unit,
            position: Int
        ) {
            // A null item changes nothing, so a recycled row keeps the content and listeners it
            // had before.
            if(item == null) return

            binding.episodeNameText.text = item.title

            // videoDuration is read as seconds and converted to milliseconds, with null taken as
            // 0; for example 90.5 becomes 90500.0.
            binding.episodeTimeText.text = CommonUtils.formatDurationText(
                CommonUtils.formatMillisAsTime((item.videoDuration ?: 0.0) * 1000)
            )


            // Resetting the icon first stops a recycled row from keeping the downloaded icon of an
            // earlier episode.
            binding.downloadStatusButton.setImageDrawable(defaultDownloadIcon)
            // Progress above 0 and up to 99 shows the bar, so 45.7 shows 45; anything above 99
            // hides it and shows the downloaded icon; 0 or less hides it. A null progress leaves
            // the bar as it was.
            item.downloadProgress?.let {
                if (it > 0 && it <= 99) {
                    binding.downloadProgress.visibility = View.VISIBLE
                    binding.downloadProgress.progress = it.toInt()
                } else if (it > 99 || it.toInt() == 100) {
                    binding.downloadProgress.visibility = View.GONE
                    binding.downloadStatusButton.setImageResource(R.drawable.ic_downloaded_ep)
                } else binding.downloadProgress.visibility = View.GONE

            }


            item.downloadable?.let {
                // The button shows only when the item is downloadable and either not TVOD-only or
                // isListed returns true or null. A null downloadable leaves the button as it was.
                if (it && (!item.isTvodOnly || ContentUtils.isListed(item.id) != false)) {
                    binding.downloadStatusButton.show()
                } else binding.downloadStatusButton.hide()
            }


            updateSubscriptionBadges(item)

            // Only the text is set here; updateSubscriptionBadges decides whether the TVOD tag is
            // visible.
            if (item.payPerView) {
                binding.tvodTag.titleText.text = item.getTvodTag()
            }

            Glide.with(binding.root.context)
                .load(ImageUtils.getThumbnailUrl(item.images, false))
                .placeholder(R.drawable.ph_content_landscape)
                .into(binding.previewThumbImage)


            binding.previewThumbImage.setOnClickListener {
                onItemClicked(item)
            }

            // The position given to the callback is the one captured at this bind.
            binding.downloadStatusButton.setOnClickListener {
                onDownloadClicked(item, position, it)
            }

        }

        /**
         * Both badges are hidden first, so at most one ends up visible. A pay-per-view item with
         * dynamic config on shows the TVOD tag unless isListed returns true, and then shows none.
         * Otherwise a subscription item shows the premium tag unless firstLaunch is set. So a
         * pay-per-view item with config off can still get the premium tag.
         */
        fun updateSubscriptionBadges(item: DetailWidgetItem) {
            binding.primeTag.tagLayout.hideView()
            binding.tvodTag.tagLayout.hideView()

            if (item.payPerView && SubsUtils.isDynamicConfigEnabled()) {
                if (ContentUtils.isListed(item.id) == true) return
                binding.tvodTag.tagLayout.showView()
            } else if (item.subscription) {
                if (BaseSingleton.firstLaunch) return
                binding.primeTag.tagLayout.showView()
            }
        }

        /**
         * Local null-safe helpers, so a binding view that is null is skipped quietly.
         */
        fun View?.hideView() {
            this?.visibility = View.GONE
        }

        fun View?.showView() {
            this?.visibility = View.VISIBLE
        }
    }
}
