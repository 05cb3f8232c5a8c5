/*
 * Supplies the two library tabs to a ViewPager, Rented then Favorites. init fills titles and
 * fragments together, so the same index gives a tab's label and its fragment.
 */
package com.veltevia.ottandroidbuildvariant.ui.user_profile.my_library

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.veltevia.bioscope.R
import com.veltevia.ottandroidbuildvariant.ui.user_profile.favorite.FavoriteFragment
import com.veltevia.ottandroidbuildvariant.ui.user_profile.rent_item.RentItemFragment

internal class MyLibraryPagerAdapter(private val context: Context,
                                     fm: FragmentManager) :
        FragmentStatePagerAdapter(fm) {

    /**
     * Declared above init, so both lists already exist when init adds to them; getCount uses the
     * size of this list.
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    fun getLocalizedString(resId: Int): String {
        return context.getString(resId)
    }

    init {
        titles.add(getLocalizedString(R.string.rented))
        fragments.add(RentItemFragment.Companion.newInstance())

        titles.add(getLocalizedString(R.string.favorites))
        fragments.add(FavoriteFragment.Companion.newInstance())
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return titles[position]
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    /**
     * POSITION_NONE makes the pager treat every page as changed on each notifyDataSetChanged call,
     * so all pages are rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }

}
