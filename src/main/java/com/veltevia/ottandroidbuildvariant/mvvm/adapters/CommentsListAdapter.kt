/*
 * Shows comments in a RecyclerView, one row per ArgsItem, each with the user name, the message and
 * its HH:mm time. The adapter inflates and themes each row, and the ViewHolder fills it in. Each
 * row's option button opens a popup menu whose edit and delete entries pass that row's item to the
 * matching callback. The adapter never changes dataSet itself, so edits and deletes show only when
 * the caller supplies new data and refreshes the list.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.ottandroidbuildvariant.databinding.RowCommentsListBinding
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.CommentsAdapterThemeGenerator
import java.text.SimpleDateFormat
import java.util.Date

class CommentsListAdapter(
    val dataSet: List<Any?>,
    val onEditCallback: (ArgsItem?) -> Unit,
    val onDeleteCallback: (ArgsItem?) -> Unit
) : RecyclerView.Adapter<CommentsListAdapter.ViewHolder>() {

    /**
     * Holds only the most recently inflated row; each ViewHolder keeps its own binding, so this
     * field serves just the inflate-then-wrap steps in onCreateViewHolder.
     */
    private var _binding: RowCommentsListBinding? = null
    private val binding get() = _binding!!

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        // Every element must be a non-null ArgsItem, because this cast throws for anything else,
        // including null.
        val comment = dataSet[position] as ArgsItem
        viewHolder.bind(comment, onEditCallback, onDeleteCallback)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        // The row is inflated unattached, and the theme is applied before the holder wraps it, so
        // every recycled holder already carries the theme.
        _binding = RowCommentsListBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        val generator = CommentsAdapterThemeGenerator(binding)
        generator.applyTheme()
        return ViewHolder(binding)
    }

    override fun getItemCount() = dataSet.size

    // ViewHolder class
    class ViewHolder(val binding: RowCommentsListBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            argsItem: ArgsItem,
            onEditCallback: (ArgsItem) -> Unit,
            onDeleteCallback: (ArgsItem) -> Unit
        ) {
            binding.userNameText.text = argsItem.U?.username
            binding.messageText.text = argsItem.msg

            val updatedAt = formatTime(argsItem.updatedAt?.date)

            binding.messageTimeText.text = updatedAt

            // This runs after the message is set, so rows of type "uj" always show the fixed join
            // text in place of msg.
            if (argsItem.T == "uj") {
                binding.messageText.text = "Has joined the channel."
            }

            // The listener is replaced on each bind so a recycled row reports its current comment,
            // not the one it showed before.
            binding.commentOptionButton.setOnClickListener { view ->
                showOptionsMenu(onEditCallback, argsItem, onDeleteCallback, view)
            }
        }

        /**
         * Treats the value as epoch milliseconds, formatted in the default time zone, so 3600000
         * gives "01:00" when that zone is UTC. A null value returns null, and any thrown
         * exception's text is returned and shown as the time.
         */
        private fun formatTime(milis: Long?): String? {
            return try {
                val outputFormat = SimpleDateFormat("HH:mm")
                val date = milis?.let { Date(it) }
                date?.let { outputFormat.format(it) }
            } catch (e: Exception) {
                e.toString()
            }
        }

        companion object {
            private fun showOptionsMenu(
                onEditCallback: (ArgsItem) -> Unit,
                argsItem: ArgsItem,
                onDeleteCallback: (ArgsItem) -> Unit,
                view: View
            ) {
                // Wrapping the context with the myPopupMenu style lets the popup take that style
                // without changing the row's own theme.
                val wrapper = ContextThemeWrapper(view.context, R.style.myPopupMenu)
                val popupMenu = PopupMenu(wrapper, view)
                popupMenu.inflate(R.menu.comment_options_menu)



                popupMenu.setOnMenuItemClickListener { menuItem ->
                    handleMenuItemClick(onEditCallback, argsItem, onDeleteCallback, menuItem)
                }

                popupMenu.show()
            }

            private fun handleMenuItemClick(
                onEditCallback: (ArgsItem) -> Unit,
                argsItem: ArgsItem,
                onDeleteCallback: (ArgsItem) -> Unit,
                menuItem: MenuItem
            ): Boolean {
                // Every branch returns true, so the menu treats any click as handled, including
                // ids with no action.
                return when (menuItem.itemId) {
                    R.id.menu_item_edit -> {
                        onEditCallback.invoke(argsItem)
                        true
                    }

                    R.id.menu_item_delete -> {
                        onDeleteCallback.invoke(argsItem)
                        true
                    }

                    else -> {
                        true
                    }
                }
            }
        }
    }
}
