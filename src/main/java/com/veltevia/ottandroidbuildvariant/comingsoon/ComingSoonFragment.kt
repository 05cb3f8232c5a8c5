/*
 * Shows a feed of upcoming titles with inline video and lets a signed-in user turn a reminder on
 * or off for each title. onViewCreated registers the observers and then starts the shimmer and the
 * feed request. The feed observer fills items, builds the adapter and, for signed-in users, asks
 * the view model for reminder flags. The flag, add and delete observers then set isRemindMeOn on
 * matching items and redraw the list. comingSoonSourceItem holds the last tapped title, so
 * updateRemindMe, including the call made after login, acts on that title.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.ComingSoonSourceItem
import com.veltevia.mirevio.view.model.RemindMeRequestData
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentComingSoonBinding
import com.veltevia.ottandroidbuildvariant.mvvm.activities.VideoDetailsActivity2
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ComingSoonFragment : Hilt_ComingSoonFragment() {

    private var binding: FragmentComingSoonBinding? = null
    private lateinit var comingSoonAdapter: VideoPlayerRecyclerAdapter
    /**
     * Set only by the adapter's reminder callback, so it must be assigned before updateRemindMe,
     * buildRemindMeRequest or the delete observer reads it.
     */
    private lateinit var comingSoonSourceItem: ComingSoonSourceItem

    private val viewModel: ComingSoonViewModel by viewModels()

    /**
     * Passed to both the recycler view and the adapter in setupAdapter, so the observers' in-place
     * isRemindMeOn changes show up after a redraw.
     */
    private var items: MutableList<ComingSoonSourceItem> = mutableListOf()
    /**
     * Goes false at the first pause, so every later resume refreshes the flags.
     */
    private var isCreated = false

    companion object {
        fun newInstance() = ComingSoonFragment()
    }

    /**
     * Throws while no view exists, between onDestroyView and the next onCreateView.
     */
    private val requireBinding get() = binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isCreated = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentComingSoonBinding.inflate(inflater, container, false).also {
        binding = it
    }.root

    override fun onDestroyView() {
        super.onDestroyView()
        // The player is released through the binding before the binding is cleared.
        requireBinding.rvComingSoon.releasePlayer()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        isCreated = false
        requireBinding.rvComingSoon.pausePlayer()
    }

    override fun onResume() {
        super.onResume()
        // On the first resume the flags are requested once the feed has loaded
        if (isCreated) return
        if (CommonUtilsOld.isLoggedIn(requireContext())) requestRemindMeFlags()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
        loadComingSoon()
    }

    /**
     * Item ids are sent as one comma-separated string, for example ids 12 and 34 become "12,34".
     */
    private fun requestRemindMeFlags() = viewModel.getRemindMeFlags(items.map {
        it.id.toString()
    }.joinToString(","))

    private fun loadComingSoon() {
        requireBinding.sflComingSoonFeeds.startShimmer()
        viewModel.getComingSoonFeed()
    }

    private fun buildRemindMeRequest() = RemindMeRequestData().apply {
        contentId = comingSoonSourceItem.id
        contentType = comingSoonSourceItem.contentType
    }

    private fun createGlideManager(): RequestManager {
        val requestOptions = RequestOptions().placeholder(R.drawable.ph_content_landscape).error(R.drawable.ph_content_landscape)
        return Glide.with(this).applyDefaultRequestOptions(requestOptions)
    }

    private fun updateRemindMe() {
        // A title whose reminder is off gets an add request with its id and content type, while
        // one that is on is deleted by id, and a null id sends nothing.
        if (!comingSoonSourceItem.isRemindMeOn) viewModel.addRemindMeFlag(buildRemindMeRequest())
        else comingSoonSourceItem.id?.let { viewModel.deleteRemindMeFlag(it) }
    }

    fun stopVideos() = requireBinding.rvComingSoon.pausePlayer()

    private fun setupAdapter() {
        val layoutManager = LinearLayoutManager(requireContext())
        requireBinding.rvComingSoon.layoutManager = layoutManager
        requireBinding.rvComingSoon.setMediaObjects(items)

        comingSoonAdapter = VideoPlayerRecyclerAdapter(items, createGlideManager(),
            {
                RMemory.setSelectedTitle(null)
                VideoDetailsActivity2.openWithSearchFlag(requireContext(), it.systemId, false)
            },
            {
                comingSoonSourceItem = it
                if (CommonUtilsOld.isLoggedIn(requireContext())) updateRemindMe()
                else requestLogin("content", false)
            })

        requireBinding.rvComingSoon.adapter = comingSoonAdapter
    }


    override fun onModalCompleted(
        info: ProfileInfo?,
        isNewUser: Boolean,
        keepMeLogin: Boolean,
        openPlans: String?,
        autoplay: String?,
        embedUrlString: String?,
    ) {
        super.onModalCompleted(info, isNewUser, keepMeLogin, openPlans, autoplay, embedUrlString)
        updateRemindMe()
    }

    private fun observeViewModel() {
        viewModel.comingSoonResultLiveData.observe(viewLifecycleOwner) {
            showContent()
            // Each result starts a new list, and when the response has no items the adapter is not
            // rebuilt.
            items = mutableListOf()

            it?.items?.let { responseItems ->
                responseItems.getOrNull(0)?.source?.data?.let { items.addAll(it) }
                setupAdapter()
                if (CommonUtilsOld.isLoggedIn(requireContext())) {
                    requestRemindMeFlags()
                }
            }
        }

        viewModel.errorResultLiveData.observe(viewLifecycleOwner) {
            showContent()
        }

        viewModel.remindMeFlagsResultLiveData.observe(viewLifecycleOwner) {
            // All flags are cleared first, so any title missing from the response ends up with its
            // reminder off.
            items.forEach { it.isRemindMeOn = false }
            it?.items?.forEach {
                items.firstOrNull { sourceItem -> sourceItem.id == it?.contentId }?.isRemindMeOn = true
            }
            requireBinding.rvComingSoon.refreshPlayer()
            // comingSoonAdapter is set in setupAdapter, so it is only notified once the feed has
            // loaded.
            if (::comingSoonAdapter.isInitialized) comingSoonAdapter.notifyDataSetChanged()
        }

        viewModel.addRemindMeResultLiveData.observe(viewLifecycleOwner) {
            requireBinding.rvComingSoon.refreshPlayer()
            // The added title is found by the contentId returned in the result.
            items.firstOrNull { sourceItem -> sourceItem.id == it?.contentId }?.isRemindMeOn = true
            comingSoonAdapter.notifyDataSetChanged()
        }

        viewModel.deleteRemindMeResultLiveData.observe(viewLifecycleOwner) {
            requireBinding.rvComingSoon.refreshPlayer()
            // The deleted title is matched against the last tapped title, not against the result.
            items.firstOrNull { sourceItem -> sourceItem.id == comingSoonSourceItem.id }?.isRemindMeOn = false
            comingSoonAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Called for both success and error, so the shimmer stops and the list shows either way.
     */
    private fun showContent() {
        requireBinding.sflComingSoonFeeds.stopShimmer()
        requireBinding.sflComingSoonFeeds.visibility = View.GONE
        requireBinding.rvComingSoon.visibility = View.VISIBLE
    }
}
