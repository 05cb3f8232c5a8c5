/*
 * Supplies the profile pager's pages and tab titles from two parallel lists that are filled once
 * in init, so index i in both lists always belongs to the same tab. History is always first.
 * Packages and payment history are appended only when the subscription flow is enabled, which
 * gives either 1 or 3 pages.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.ui.subscription2.payment_history.PaymentHistoryFragment
import com.veltevia.ottandroidbuildvariant.ui.subscription2.purchase_list.PurchaseListFragment
import com.veltevia.ottandroidbuildvariant.ui.user_profile.watch_history.WatchHistoryFragment
import com.veltevia.ottandroidbuildvariant.utils.DynamicConfigUtils

internal class ProfilePagerAdapter(private val context: Context, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm) {
    private val fragments = ArrayList<Fragment>()
    private val titles = ArrayList<String>()

    init {
        titles.add(getTitle(R.string.history))
        fragments.add(WatchHistoryFragment.newInstance())
        // Both blocks check the same flag, so the two subscription tabs appear together or not at
        // all.
        if (DynamicConfigUtils.subscriptionFlowEnabled) {
            titles.add(getTitle(R.string.packages))
            fragments.add(PurchaseListFragment.newInstance())
        }
        if (DynamicConfigUtils.subscriptionFlowEnabled) {
            titles.add(getTitle(R.string.payment_history))
            fragments.add(PaymentHistoryFragment.newInstance())
        }
    }

    private fun getTitle(titleId: Int): String {
        return context.getString(titleId)
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        // Returns the instance created in init; the adapter never builds a new one for a position.
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    /**
     * Reporting POSITION_NONE for every page makes the pager treat all pages as changed on
     * notifyDataSetChanged and rebuild them.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
