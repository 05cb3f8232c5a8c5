/*
 * Shows one discover source's profile (title, subtitle, details, avatar and an optional landscape
 * background) above a two-column grid of that source's contents. The fragment reads type, id, name
 * and parent from its arguments, creates its presenter in onViewCreated, and asks it once for the
 * source data, which comes back through the view callbacks. A click on a content item either opens
 * the item directly, after storing it in RMemory, when the parent argument is AvatarActivity, or
 * passes it to the hosting activity's DiscoverContract.View.
 */
package com.veltevia.ottandroidbuildvariant.ui.discover.discover_profile

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.model.Genre
import com.veltevia.mirevio.view.model2.ContentSrc
import com.veltevia.mirevio.view.model2.ContentsItem
import com.veltevia.mirevio.view.mvp_api.repo.DiscoverRepo
import com.veltevia.ottandroidbuildvariant.analytics.ContentMapper
import com.veltevia.ottandroidbuildvariant.analytics.EventsTracker
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.data.RMemory
import com.veltevia.ottandroidbuildvariant.databinding.FragmentSourceProfileBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.nobindings.SourceProfileFragmentNoBindingThemeGenerator
import com.veltevia.ottandroidbuildvariant.ui.discover.DiscoverContract
import com.veltevia.ottandroidbuildvariant.ui.discover.discover_home.ContentListAdapter
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.ImageUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import timber.log.Timber

/**
 * Hilt injects repo when the fragment attaches, before onViewCreated, where initPresenter reads
 * it.
 */
@AndroidEntryPoint
class SourceProfileFragment() : Hilt_SourceProfileFragment(), DiscoverContract.SourceProfileView,
    ContentListAdapter.OnItemClickListener {
    /**
     * Set in onAttach only when the host activity implements DiscoverContract.View. It stays null
     * otherwise, and every use checks for null.
     */
    private var contractView: DiscoverContract.View? = null
    private lateinit var presenter: DiscoverContract.SourceProfilePresenter

    @Inject
    lateinit var repo: DiscoverRepo

    private var contentType: String? = null
    private var bongoId: String? = null
    private var contentAdapter: ContentListAdapter? = null
    private var sourceName: String? = null
    /**
     * Compared with "AvatarActivity", ignoring case, in onItemClick to choose the navigation path.
     */
    private var parentActivity : String? = null

    lateinit var binding: FragmentSourceProfileBinding

    private fun getImageUrl(item: ContentSrc?): String? {
        return ImageUtils.getContentSrcAvatarUrl(item)
    }

    /**
     * Returns the landscape image URL, or null when the source has no image. The source itself
     * must not be null.
     */
    private fun getImageUrlArtistBackground(item: ContentSrc?): String? {
        Timber.d("getImageUrlArtistBackground() called with: item = " + item)
        var url: String? = null
        if (item!!.image != null) {
            url = item.image!!.landscape
        }

        return url
    }

    /**
     * Roles take priority when they are non-empty. Otherwise the genre names are joined with
     * commas, the trailing comma is dropped, and every comma gets a following space. Example:
     * genres Drama and Action give "Drama,Action," (13 characters, more than 2), which is trimmed
     * to "Drama,Action" and becomes "Drama, Action". An empty genre list gives "", and null genres
     * give null.
     */
    private fun getSubtitle(source: ContentSrc?): String? {
        Timber.d("getSubtitle() called with: source = " + source)
        if (source!!.roles != null && source.roles!!.length != 0) {
            return source.roles
        }

        if (source.genres == null) {
            return null
        }

        var genresStr = ""
        val genres = source.genres!!
        for (item: Genre in genres) {
            genresStr += item.name + ","
        }

        if (genresStr.length > 2) {
            genresStr = genresStr.substring(0, genresStr.length - 1)
        }

        genresStr = genresStr.replace(",", ", ")
        return genresStr
    }

    private fun initPresenter() {
        this.presenter = SourceProfilePresenter(this, this.repo, preferences)
    }

    /**
     * Reads the four values that newInstance stored. Without a type or an id it returns before the
     * grid and adapter are set up, so showContents later finds no adapter and the background
     * gradient is not applied.
     */
    private fun setupViews() {
        contentType = getArguments()?.getString(KEY_TYPE, null)
        bongoId = getArguments()?.getString(KEY_BONGO_ID, null)
        sourceName = getArguments()?.getString(KEY_NAME, null)
        parentActivity = getArguments()?.getString(PARENT, null)

        if (contentType == null) {
            return
        }

        if (bongoId == null) {
            return
        }

        // Uses a fixed-size, two-column grid; the adapter is created with the activity as its
        // context.
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(
            GridLayoutManager(
                requireContext(),
                2
            )
        )
        binding.recyclerView.setItemAnimator(DefaultItemAnimator())

        this.contentAdapter = ContentListAdapter(requireActivity())
        this.contentAdapter!!.setItemClickListener(this)
        binding.recyclerView.setAdapter(this.contentAdapter)

        val id = bongoId
        if (id != null) {
            // Both the profile and its content list are requested from this one call; the results
            // arrive in showSource and showContents.
            presenter.getSourceData(
                contentType!!,
                id
            )
        }

        // The gradient background is set to null when the fragment has no context.
        val viewBgGradient = binding.viewDiscoverSourceProfile.layoutImageOverlayGradiant
        if (viewBgGradient != null) {
            val context = getContext()
            viewBgGradient.setBackground(
                if (context == null) null else ContextCompat.getDrawable(
                    context,
                    R.drawable.source_profile_bg_gradient
                )
            )
        }
    }

    /**
     * Logs the page view with the source name every time the fragment resumes, and blanks the
     * host's toolbar title.
     */
    override fun onResume() {
        super.onResume()

        logPage("discover_profile", sourceName)

        if (contractView != null) {
            contractView!!.setToolbarTitle("")
        }
    }

    /**
     * Replaces the grid's items, passing true on to ContentListAdapter.replaceItems.
     */
    override fun showContents(items: List<ContentsItem>) {
        Timber.d("onGetContentList() called with: items = " + items)
        if (contentAdapter != null) {
            contentAdapter!!.replaceItems(items, true)
        }
    }

    /**
     * Fills the profile header: the subtitle comes from getSubtitle, and the avatar comes from the
     * ImageUtils helper with a landscape placeholder.
     */
    override fun showSource(source: ContentSrc) {
        Timber.d("onGetProfileData() called with: source = " + source)
        binding.viewDiscoverSourceProfile.tvTitle.setText(source.name)
        binding.viewDiscoverSourceProfile.tvSubtitle.setText(getSubtitle(source))
        binding.viewDiscoverSourceProfile.tvDetails.setText(source.details)
        SourceProfileFragmentNoBindingThemeGenerator
            .applyAccentTextColor(binding.viewDiscoverSourceProfile.tvDetails)
        SourceProfileFragmentNoBindingThemeGenerator
            .applyAccentTextColor(binding.viewDiscoverSourceProfile.tvSubtitle)
        val builder: RequestBuilder<Drawable?> =
            Glide.with(binding.viewDiscoverSourceProfile.ivThumb.getContext()).load(
                getImageUrl(source)
            ).placeholder(R.drawable.ph_content_landscape)
        builder.into(binding.viewDiscoverSourceProfile.ivThumb)


        val ivBg = binding.viewDiscoverSourceProfile.ivSourceProfileBg
        if (ivBg != null) {
            val context: Context? = ivBg.getContext()
            if (context != null) {
                // Label and channel sources get no landscape background. This return also ends the
                // method before the analytics event below, so these two types are not tracked
                // here, while a null ivBg or context still reaches the tracking call.
                if (contentType.equals("label", ignoreCase = true) || contentType.equals(
                        "channel",
                        ignoreCase = true
                    )
                ) {
                    return
                }

                val builderL: RequestBuilder<Drawable?> =
                    Glide.with(context).load(
                        getImageUrlArtistBackground(source)
                    )
                builderL.into(ivBg)
            }
        }

        FirebaseAnalyticsHelper.trackEventDiscoverProfile(
            CommonUtilsOld.getUserInfo(requireContext()),
            contentType,
            source.name
        )
    }

    override fun onItemClick(item: ContentsItem, position: Int) {
        Timber.d("onClickContentsItem() called with: item = " + item + ", position = " + position)

        // For the avatar parent, the item is converted to analytics data and stored as the
        // selected content with the selected title cleared. It is then tracked as a content view
        // and opened through navigateToContent. Any other parent, including a null one, hands the
        // item to the host view, and nothing happens when there is no host view.
        if (parentActivity.equals("AvatarActivity", ignoreCase = true)) {
            val contentsItemData: ContentData =
                ContentMapper.toContentsItemData(item)
            RMemory.setSelectedTitle(null)
            RMemory.setSelectedContent(contentsItemData)
            EventsTracker.trackContentView(contentsItemData)
            navigateToContent(
                ContentMapper.toContentItem(item),
                "AvatarActivity"
            )
        } else {
            if (contractView != null) {
                contractView!!.navigateToContentDetails(item)
            }
        }
    }


    /**
     * The host activity is kept as the contract view only when the attached context implements it.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is DiscoverContract.View) {
            contractView = getActivity() as DiscoverContract.View
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentSourceProfileBinding.inflate(inflater, container, false)
        return binding.getRoot()
    }

    /**
     * presenter is a lateinit set in onViewCreated. onDestroy detaches it only when it was set.
     */
    override fun onDestroy() {
        if (::presenter.isInitialized) presenter.detachView()
        super.onDestroy()
    }

    /**
     * initPresenter must run first, because setupViews calls presenter.getSourceData.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initPresenter()
        setupViews()
    }

    companion object {
        private const val KEY_TYPE = "key_type"
        private const val KEY_BONGO_ID = "key_bongo_id"
        private const val KEY_NAME = "key_name"
        private const val PARENT = "parent"

        /**
         * Stores the four values in the arguments bundle. name and parentActivity may be null, and
         * a null parent sends clicks to the host view path.
         */
        fun newInstance(
            type: String,
            bongoId: String,
            name: String?,
            parentActivity: String?,
        ): SourceProfileFragment {
            Timber.d("newInstance() called with: type = " + type + ", bongoId = " + bongoId + ", name = " + name + ", parentActivity = " + parentActivity)

            val sourceProfileFragment = SourceProfileFragment()
            val bundle = Bundle()
            bundle.putString(KEY_TYPE, type)
            bundle.putString(KEY_BONGO_ID, bongoId)
            bundle.putString(KEY_NAME, name)
            bundle.putString(PARENT, parentActivity)

            sourceProfileFragment.setArguments(bundle)
            return sourceProfileFragment
        }
    }
}
