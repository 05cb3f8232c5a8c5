/*
 * Renders chat entries (ArgsItem) as RecyclerView rows. onCreateViewHolder inflates and themes a
 * row binding and wraps it in a ViewHolder, and onBindViewHolder hands the entry at each position
 * to ViewHolder.bind, which fills in the name, message and time. The adapter reads dataSet
 * directly, so when its owner changes that list the rows update only after the owner notifies the
 * adapter.
 */
package com.veltevia.ottandroidbuildvariant.livechat.view

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.ottandroidbuildvariant.databinding.ItemChatMessageBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.ChatMessageAdapterThemeGenerator
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date

class ChatMessageAdapter(val dataSet: List<ArgsItem>) : RecyclerView.Adapter<ChatMessageAdapter.ViewHolder>() {

    /**
     * Holds the row most recently inflated; _binding throws if it is read before
     * onCreateViewHolder assigns it.
     */
    private var binding: ItemChatMessageBinding? = null
    private val _binding: ItemChatMessageBinding
        get() = binding!!

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(dataSet[position])
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemChatMessageBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        // The theme is applied once per created row rather than on each bind, so recycled rows
        // keep their styling.
        ChatMessageAdapterThemeGenerator(_binding).applyTheme()
        return ViewHolder(_binding)
    }

    override fun getItemCount(): Int = dataSet.size

    class ViewHolder(val binding: ItemChatMessageBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(argsItem: ArgsItem) {
            binding.tvUserName.text = argsItem.U?.username
            binding.tvMessage.text = argsItem.msg
            // A null updatedAt or date makes formatTime return null, which leaves the time text
            // empty.
            val formattedTime = formatTime(argsItem.updatedAt?.date)
            binding.tvMessageTime.text = formattedTime

            // "uj" marks a user-joined event
            if (argsItem.T == "uj") {
                // This runs after msg was assigned, so for join events it replaces whatever msg
                // held.
                binding.tvMessage.text = "Has joined the channel."
            }
        }


        /**
         * Formats millis with the "hh:mma" pattern in the default time zone, for example 15:05
         * becomes "03:05PM"; null input gives null, and any exception's toString is returned as
         * the display text.
         */
        fun formatTime(timeInMillis: Long?): String? {
            try {
                val dateFormat: DateFormat =
                    SimpleDateFormat("hh:mma")
                var date: Date? = null
                if (timeInMillis != null)
                    date = Date(timeInMillis)
                return if (date != null) dateFormat.format(date) else null
            } catch (e: Exception) {
                return e.toString()
            }
        }
    }
}
