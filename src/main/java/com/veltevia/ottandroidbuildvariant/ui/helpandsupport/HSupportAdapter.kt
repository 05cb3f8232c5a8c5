/*
 * Lists help-and-support options in a RecyclerView and routes each tapped row to the
 * UserSettingsView method chosen by the item's OptionType. The Context given to the constructor is
 * cast with as to HelpAndSupportContract.UserSettingsView. A Context that does not implement the
 * interface throws ClassCastException, so the caller must pass its implementing activity.
 * onCreateViewHolder inflates and themes each new row; onBindViewHolder sets the row's label and
 * listener, and hides the divider on the last row.
 */
package com.veltevia.ottandroidbuildvariant.ui.helpandsupport

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.ottandroidbuildvariant.databinding.ItemHelpSupportOptionBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.HSupportAdapterThemeGenerator
import com.veltevia.ottandroidbuildvariant.utils.hide

class HSupportAdapter(val items:ArrayList<HelpAndSupportItem>,val context: Context):RecyclerView.Adapter<HSupportAdapter.ViewHolder>()
{
    /**
     * Holds only the most recently inflated row binding, overwritten on each onCreateViewHolder;
     * each row reads its own binding from its ViewHolder.
     */
    lateinit var binding: ItemHelpSupportOptionBinding
    var settingsView: HelpAndSupportContract.UserSettingsView? = context as HelpAndSupportContract.UserSettingsView

    /**
     * Keeps one row's binding and turns taps on it into UserSettingsView calls.
     */
    class ViewHolder(val binding: ItemHelpSupportOptionBinding) : RecyclerView.ViewHolder(binding.root)
    {
        /**
         * The View argument is unused; when settingsView is null the tap does nothing.
         */
        fun onSpeedTestClick(settingsView: HelpAndSupportContract.UserSettingsView?,v: View) {
            settingsView?.openSpeedTest()
        }

        fun onTermsClick(settingsView: HelpAndSupportContract.UserSettingsView?,v:View) {
            settingsView?.openTerms()
        }

        fun onFaqClick(settingsView: HelpAndSupportContract.UserSettingsView?,v:View) {
            settingsView?.openFaq()
        }

        fun onContactClick(settingsView: HelpAndSupportContract.UserSettingsView?,v:View) {
            settingsView?.openContact()
        }

        fun onFeedbackClick(settingsView: HelpAndSupportContract.UserSettingsView?,v:View) {
            settingsView?.sendEmail()
        }

        fun onPrivacyClick(settingsView: HelpAndSupportContract.UserSettingsView?,v:View) {
            settingsView?.openDisclaimer()
        }

        /**
         * Click listeners are set only for clickable items; a non-clickable item clears any
         * listener already on a reused view.
         */
        fun bind(item: HelpAndSupportItem,settingsView: HelpAndSupportContract.UserSettingsView?,isLast:Boolean) {
            binding.tvOptionName.text = item.name

            if (item.isClickable) {
                setClickListener(item,itemView,settingsView)
            } else {
                itemView.setOnClickListener(null)
                itemView.isClickable = false
            }

            // Only the row flagged as last has its divider hidden.
            if (isLast) {
                binding.optionDivider.hide()
            }
        }

        private fun setClickListener(item: HelpAndSupportItem,v:View,settingsView: HelpAndSupportContract.UserSettingsView?) {
            // Each OptionType maps to exactly one UserSettingsView call, and the lambda captures
            // the settingsView passed to bind.
            when(item.type) {
                OptionType.INTERNET_SPEED_TEST->{
                    v.setOnClickListener { onSpeedTestClick(settingsView,it) }
                }

                OptionType.TERMS_OF_USE->{
                    v.setOnClickListener { onTermsClick(settingsView,it) }
                }

                OptionType.FAQ->{
                    v.setOnClickListener { onFaqClick(settingsView,it) }
                }

                OptionType.CONTACT->{
                    v.setOnClickListener { onContactClick(settingsView,it) }
                }

                OptionType.FEEDBACK->{
                    v.setOnClickListener { onFeedbackClick(settingsView,it) }
                }

                OptionType.PRIVACY_POLICY->{
                    v.setOnClickListener { onPrivacyClick(settingsView,it) }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        binding = ItemHelpSupportOptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The theme is applied once per inflated row, not on every bind.
        HSupportAdapterThemeGenerator(binding).applyTheme()
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        // position == itemCount - 1 marks the last row; with 6 items, only position 5 gets isLast
        // true.
        holder.bind(item, settingsView, position == itemCount - 1)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
