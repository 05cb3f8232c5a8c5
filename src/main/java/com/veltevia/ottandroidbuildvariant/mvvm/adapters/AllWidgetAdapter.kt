/*
 * Supplies the pages of a ViewPager2 on a content detail screen and decides which fragment each
 * position gets. Each createFragment call turns the more-like-this response items into ContentItem
 * objects, serialises them with Gson, and passes either that JSON or one serialised details tab
 * item to the chosen fragment. A non-empty contentTitle adds an episode page first and moves the
 * other pages along by one. The page count comes from the constructor, not from the lists, so the
 * caller must keep it consistent with the branches in createFragment.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.adapters

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.veltevia.mirevio.view.model.MoreLikeListResponse
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.EpisodeListFragment
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.MoreLikeThisFragment
import com.veltevia.ottandroidbuildvariant.mvvm.fragments.vodwidgets.VodWidgetFragment
import com.veltevia.ottandroidbuildvariant.utils.orFalse
import com.google.gson.Gson

class AllWidgetAdapter(
    fragment: Fragment,
    private val itemCount: Int,
    val moreLikeResponse: MoreLikeListResponse?,
    val detailsTabItems: List<Any?>,
    val gsonObj: Gson,
    val contentId: Int,
    val contentTitle: String?,
    val menuListener: PopupMenu.OnMenuItemClickListener
) : FragmentStateAdapter(fragment) {

    val logTag = "AllWidgetAdapter"

    override fun createFragment(position: Int): Fragment {
        // This mapping runs on every createFragment call, even for pages that never use it; a null
        // response or null items list leaves contents null, which Gson serialises as the text
        // "null".
        val contents = moreLikeResponse?.items?.map { contentItem ->

            ContentItem(
                id = contentItem?.id,
                bongoId = contentItem?.systemId,
                isPremium = contentItem?.subscription ?: false,
                isTvod = contentItem?.payPerView.orFalse(),
                payPerViewInfo = contentItem?.payPerViewInfo,
                images = contentItem?.images,
                title = contentItem?.title,
                analytics = contentItem?.analytics
            )
        }

        // With a title the layout is episodes at 0 and more-like-this at 1, and tabs start at 2;
        // for example position 3 shows detailsTabItems[1] with tab index 1.
        if (!contentTitle.isNullOrEmpty()) {
            when (position) {
                0 -> {
                    return EpisodeListFragment.newInstance(contentId, contentTitle, menuListener)
                }

                1 -> {
                    return MoreLikeThisFragment.newInstance(gsonObj.toJson(contents))
                }

                else -> {
                    return VodWidgetFragment.newInstance(
                        position - 2,
                        gsonObj.toJson(detailsTabItems[position - 2])
                    )
                }
            }
        } else {
            // Without a title, tabs are offset by one, so position 2 shows detailsTabItems[1].
            if (position == 0) {
                return MoreLikeThisFragment.newInstance(gsonObj.toJson(contents))
            } else if (detailsTabItems.size < position) {
                return MoreLikeThisFragment.newInstance(gsonObj.toJson(contents))
            } else {
                return VodWidgetFragment.newInstance(position - 1, gsonObj.toJson(detailsTabItems[position - 1]))
            }
        }
    }

    override fun getItemCount() = itemCount
}
