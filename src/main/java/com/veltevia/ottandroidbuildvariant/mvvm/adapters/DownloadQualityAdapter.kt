/*
 * Shows download quality choices as radio rows, each labelled from its stream type. Row holders
 * only report clicks. The adapter owns the selection: it replaces dataSet with a new list in which
 * only the picked stream type is true, redraws every row and then tells the caller. Because
 * dataSet is a public var, a caller can also swap the list, but it must call a notify method
 * itself for the change to show.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.ottandroidbuildvariant.databinding.RowDownloadOptionBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.DownloadQualityAdapterThemeGenerator

/**
 * Lists download qualities as (stream type, selected) pairs. The radio state comes only from the
 * pair: a tap on a row selects its pair alone and hands it to onItemClicked.
 */
class DownloadQualityAdapter(
    var dataSet: List<Pair<String, Boolean>>,
    val onItemClicked: (Pair<String, Boolean>) -> Unit
) : RecyclerView.Adapter<DownloadQualityAdapter.ViewHolder>() {

    private var _binding: RowDownloadOptionBinding? = null
    private val binding get() = _binding!!


    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        val downloadOption = dataSet[position]
        viewHolder.bind(downloadOption) { picked ->
            dataSet = dataSet.map { it.first to (it.first == picked.first) }
            // The whole list is redrawn because the row that was selected before changes as well
            // as the picked one.
            notifyDataSetChanged()
            // The pair handed over is the one from the last bind, so it carries its old flag, for
            // example ("hls", false).
            onItemClicked(picked)
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {


        _binding = RowDownloadOptionBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val generator = DownloadQualityAdapterThemeGenerator(binding)
        generator.applyTheme()
        val view = ViewHolder(binding)
        return view
    }


    override fun getItemCount() = dataSet.size

    class ViewHolder(val binding: RowDownloadOptionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            downloadOption: Pair<String, Boolean>,
            onItemClicked: (Pair<String, Boolean>) -> Unit
        ) {

            binding.qualityTitleText.text = getQualityLabel(downloadOption.first)

            binding.qualityRadioButton.isChecked = downloadOption.second
            // Both the row and the radio button forward the tap, because the radio button handles
            // its own clicks, which would otherwise not reach the root. The next bind then sets
            // its checked state from the data.
            binding.root.setOnClickListener { onItemClicked(downloadOption) }
            binding.qualityRadioButton.setOnClickListener { onItemClicked(downloadOption) }
        }

        companion object {
        /**
         * Any stream type other than "mpd" or "hls", including an empty string, gets the 144p
         * label.
         */
        fun getQualityLabel(streamType: String): String {
            return when (streamType) {
                "mpd" -> "360p"
                "hls" -> "720p(HD quality)"
                else -> "144p(Fastest download)"
            }
        }
        }
    }
}
