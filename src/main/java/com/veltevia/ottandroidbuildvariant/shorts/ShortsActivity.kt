/*
 * The feed is one list of ContentDetailsResponse, shorts, shared with ShortsVideoAdapter and shown
 * in a vertical RecyclerView that snaps one page at a time. The opened short arrives through
 * contentDetailsLive and is moved to the front. Widget pages arrive through widgetShortsLive and
 * are appended without duplicates. Coming to rest on a short plays it and pauses the previous one
 * through currentHolder, and nearing the end asks for the next page.
 */
package com.veltevia.ottandroidbuildvariant.shorts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.ShotsListRes
import com.veltevia.mirevio.view.model.pages.ContentItem
import com.veltevia.ottandroidbuildvariant.databinding.ContentShortsBinding
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.VideoDetailsViewModel
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.ShareUtils
import dagger.hilt.android.AndroidEntryPoint

/**
 * The vertical shorts feed: the opened short first, then the shorts of the widget it came from (all shorts after a link),
 * one page at a time. Only the short on screen plays; like, dislike and my list need a login.
 */
@AndroidEntryPoint
class ShortsActivity : Hilt_ShortsActivity(), ShortsItemActionListener {

    private val videoDetailsViewModel by viewModels<VideoDetailsViewModel>()
    private val userVoteViewModel by viewModels<UserVoteViewModel>()

    private lateinit var binding: ContentShortsBinding
    /**
     * Shared with the adapter, so every change here is followed by a matching notify call.
     */
    private val shorts = ArrayList<ContentDetailsResponse>()
    private lateinit var adapter: ShortsVideoAdapter
    private var widgetSlug: String? = null
    private var page = 0
    /**
     * No limit until a response gives the total, so paging goes on until then.
     */
    private var totalCount = Int.MAX_VALUE
    /**
     * Set while a page request is out, and cleared by the widget-shorts and more-like-this
     * results, so only one request is pending at a time.
     */
    private var isLoading = false
    /**
     * The holder whose player is running. It is null before the first short plays and after the
     * list is reordered.
     */
    private var currentHolder: ShortsVideoHolder? = null

    companion object {
        private const val KEY_CONTENT_ID = "key_content_id"
        private const val KEY_WIDGET_SLUG = "key_widget_slug"
        private const val PAGE_SIZE = 10

        @JvmStatic
        fun startShortsActivity(context: Context, content: ContentItem) {
            val intent = Intent(context, ShortsActivity::class.java)
            // The bongoId is preferred; the id is used only when it is null.
            intent.putExtra(KEY_CONTENT_ID, content.bongoId ?: content.id)
            intent.putExtra(KEY_WIDGET_SLUG, content.parentWidgetSlug)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ContentShortsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        widgetSlug = intent.getStringExtra(KEY_WIDGET_SLUG)
        adapter = ShortsVideoAdapter(shorts, this)
        binding.rvShortsPlayer.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rvShortsPlayer.adapter = adapter
        PagerSnapHelper().attachToRecyclerView(binding.rvShortsPlayer)
        binding.rvShortsPlayer.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // Acts only once the snap has settled.
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val position = (recyclerView.layoutManager as LinearLayoutManager).findFirstCompletelyVisibleItemPosition()
                if (position == RecyclerView.NO_POSITION) return
                playAt(position)
                // Preloads two shorts before the end: with 10 shorts, resting on position 8 asks
                // for the next page.
                if (position >= shorts.size - 2) loadNextPage()
            }
        })
        binding.ivCross.setOnClickListener { finish() }

        initObserver()
        intent.getStringExtra(KEY_CONTENT_ID)?.let { videoDetailsViewModel.callContentDetailsApi(it) }
        // The opened short and the first widget page are requested together, and either may arrive
        // first.
        loadNextPage()
    }

    private fun initObserver() {
        videoDetailsViewModel.contentDetailsLive.observe(this) {
            if (it !is ContentDetailsResponse) return@observe
            // The opened short leads the feed.
            shorts.removeAll { item -> item.id == it.id }
            shorts.add(0, it)
            // Positions shift by one, so the playing holder may now show another short; it is
            // paused and forgotten.
            currentHolder?.getPlayer()?.pause()
            currentHolder = null
            adapter.notifyDataSetChanged()
            // Posted so the new list is laid out before the holder at 0 is looked up.
            binding.rvShortsPlayer.post { playAt(0) }
        }
        videoDetailsViewModel.widgetShortsLive.observe(this) {
            // Cleared even on an error response, so the next scroll can ask again.
            isLoading = false
            if (it !is ShotsListRes) return@observe
            // A response without a total keeps the previous one.
            totalCount = it.metadata?.pagination?.totalCount ?: totalCount
            // Shorts already listed, such as the opened one, are skipped. From 10 items with one
            // already shown, 9 are inserted after the existing rows.
            val items = it.items?.filter { item -> shorts.none { s -> s.id == item.id } } ?: emptyList()
            val start = shorts.size
            shorts.addAll(items)
            adapter.notifyItemRangeInserted(start, items.size)
        }
        videoDetailsViewModel.moreLikeThisLive.observe(this) {
            isLoading = false
            if (it is BaseErrorRes) ShortsActivityInitObserverClosure2(it)
        }
    }

    private fun loadNextPage() {
        val slug = widgetSlug ?: ""  // a link names no widget
        if (isLoading || shorts.size >= totalCount) return
        isLoading = true
        // The offset counts whole pages: page 2 asks for 10 items starting at 20.
        videoDetailsViewModel.callWidgetShorts(slug, page * PAGE_SIZE, PAGE_SIZE)
        page++
    }

    private fun playAt(position: Int) {
        // A position that is not laid out yet has no holder, and nothing changes.
        val holder = binding.rvShortsPlayer.findViewHolderForAdapterPosition(position) as? ShortsVideoHolder ?: return
        // Coming to rest again on the playing short leaves it running.
        if (holder == currentHolder) return
        currentHolder?.getPlayer()?.pause()
        currentHolder = holder
        // Without a playListItem, the holder becomes current but loads nothing.
        holder.playListItem?.let { item ->
            holder.getPlayer()?.load(item)
            holder.getPlayer()?.play()
        }
    }

    override fun onItemVisible(position: Int, holder: ShortsVideoHolder, content: ContentDetailsResponse) {
        syncUserAction(content, holder)
        // The first short starts on its own; the others start when scrolled to.
        if (position == 0 && currentHolder == null) binding.rvShortsPlayer.post { playAt(0) }
    }

    private fun syncUserAction(content: ContentDetailsResponse, holder: ShortsVideoHolder) {
        // The ad tag is requested for every short; my-list and vote status only for a logged-in
        // user.
        videoDetailsViewModel.getAdsTag(content.id, ShortsActivityShortsItemActionListenerSyncUserActionClosure1x1(content))
        if (!isUserLoggedIn()) return
        videoDetailsViewModel.checkMyListStatus(content.id, ShortsActivityShortsItemActionListenerSyncUserActionClosure1x2(content, holder))
        userVoteViewModel.fetchContentVoteStatusWithCallback(content.id, ShortsActivityShortsItemActionListenerSyncUserActionClosure1x3(content, holder))
    }

    override fun isUserLoggedIn(): Boolean = CommonUtilsOld.isLoggedIn(this)

    override fun voteContent(voteType: UserVoteTypes, content: ContentDetailsResponse) {
        if (!isUserLoggedIn()) {
            // A vote from a logged-out user opens the login flow and is dropped.
            requestLogin("content", false)
            return
        }
        // DISLIKE gets its own callback; any other vote type uses the like callback.
        val callBack: (Boolean, UserVoteTypes) -> Unit = if (voteType == UserVoteTypes.DISLIKE) {
            ShortsActivityShortsItemActionListenerOnClickBtnDislikeClosure1x1
        } else {
            ShortsActivityShortsItemActionListenerOnClickBtnLikeClosure1x1
        }
        userVoteViewModel.submitVote(voteType, content.id, callBack)
    }

    override fun updateVoteStatus(voteType: UserVoteTypes, content: ContentDetailsResponse) {
        // Goes through voteContent, so the same login check applies.
        voteContent(voteType, content)
    }

    override fun addToMyList(add: Boolean, content: ContentDetailsResponse) {
        if (!isUserLoggedIn()) {
            requestLogin("content", false)
            return
        }
        videoDetailsViewModel.callUpdateMyListStatus2(
            content.id, content.contentType, add, ShortsActivityShortsItemActionListenerOnClickBtnMylistClosure1x1
        )
    }

    // The holder's share button reports onClickComment and its play button onClickShare.
    override fun onClickComment(content: ContentDetailsResponse) {
        ShareUtils.shareShort(this, content)
    }

    override fun onClickShare(content: ContentDetailsResponse) {
        // Play opens the full title the short was cut from.
        currentHolder?.getPlayer()?.pause()
        // The short is paused first so it does not play behind the title page. published_content
        // is what openWithBongoId receives.
        VideoDetailsActivity2.openWithBongoId(this, content.published_content)
    }

    override fun onPageSelected(position: Int) {
        // Positions past the end of the list are ignored.
        if (position < shorts.size) binding.rvShortsPlayer.smoothScrollToPosition(position)
    }

    override fun onPause() {
        super.onPause()
        currentHolder?.getPlayer()?.pause()
    }

    override fun onResume() {
        super.onResume()
        // Before any short has played there is no holder, and nothing starts.
        currentHolder?.getPlayer()?.play()
    }

    override fun onDestroy() {
        currentHolder?.getPlayer()?.onDestroy()
        super.onDestroy()
    }
}
