/*
 * Shows a vote prompt for one piece of content and turns a like or dislike tap into a vote
 * submission plus an analytics event. The content id, title and program title come from the
 * fragment arguments in onCreate, and those values feed both the analytics payload and the
 * submission. Each vote tap logs the event first, then starts submitUserVote on the fragment's
 * lifecycleScope. Its callback forwards the vote type and flag to the activity-scoped view model.
 * The dialog closes on the close button, when voteSubmitted emits, or whenever the fragment
 * pauses.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.dialogfragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.veltevia.ottandroidbuildvariant.analytics.AnalyticsUtils
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.analytics.model.ContentData
import com.veltevia.ottandroidbuildvariant.analytics.model.ExtraInfo
import com.veltevia.ottandroidbuildvariant.analytics.model.PageInfo
import com.veltevia.ottandroidbuildvariant.databinding.DialogFragmentUserVoteBinding
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.UserVoteDialogFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommunicationViewModel
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.UserVoteViewModel
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.submitUserVote
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class UserVoteDialogFragment :
    Hilt_UserVoteDialogFragment<DialogFragmentUserVoteBinding>(DialogFragmentUserVoteBinding::inflate) {

    /**
     * Scoped to this dialog, so its voteSubmitted state lives only as long as the dialog does.
     */
    private val userVoteViewModel by viewModels<UserVoteViewModel>()
    /**
     * Scoped to the activity, so the host screen can still read the vote result after this dialog
     * is gone.
     */
    private val communicationViewModel by activityViewModels<CommunicationViewModel>()
    /**
     * Set only in onCreate. If the arguments or a key are absent, these fields stay null and null
     * is passed on unchanged to the submission and to analytics.
     */
    private var contentId: String? = null
    private var contentTitle: String? = null
    private var programTitle: String? = null

    private fun getPageInfo() : PageInfo {
        // Builds the page title from the fixed section "content" and contentTitle, which may be
        // null.
        return PageInfo(AnalyticsUtils.buildPageTitle("content", contentTitle), "content")
    }

    override fun createThemeGenerator(): AbstractThemeGenerator {
        return UserVoteDialogFragmentThemeGenerator(binding)
    }

    private fun observeDismissEvent(){
        // Registered in onCreate with the fragment as owner because no view exists yet. Any
        // emission dismisses the dialog whatever its value.
        userVoteViewModel.voteSubmitted.observe(this) {
            dismiss()
        }
    }

    private fun setClickListeners() {

        binding.ibCloseDialog.setOnClickListener {
            dismiss()
        }

        // The vote result is handed to the activity-scoped view model
        binding.layoutIbUpvote.setOnClickListener {
            // The analytics call runs before submitUserVote is called, so the event is sent
            // whatever the submission's outcome.
            sendVoteAnalytics("upvote")
            lifecycleScope.submitUserVote(
                UserVoteTypes.LIKE,
                userVoteViewModel,
                contentId
            ) { voted, voteType ->
                communicationViewModel.setUserVoteType(voteType)
                communicationViewModel.setBooleanFlag(voted)
            }
        }

        binding.layoutIbDownvote.setOnClickListener {
            sendVoteAnalytics("downvote")
            lifecycleScope.submitUserVote(
                UserVoteTypes.DISLIKE,
                userVoteViewModel,
                contentId
            ) { voted, voteType ->
                communicationViewModel.setUserVoteType(voteType)
                communicationViewModel.setBooleanFlag(voted)
            }
        }
    }

    private fun sendVoteAnalytics(voteValue: String) {
        val extraInfo = ExtraInfo()
        // requireContext throws if the fragment is detached. User info is fetched twice: once here
        // for the paid flag and again as an argument to the tracker.
        extraInfo.isPaid = CommonUtilsOld.getUserInfo(requireContext()).isSubscribed
        val contentData = ContentData()
        contentData.id = contentId
        contentData.title = contentTitle
        contentData.programTitle = programTitle
        extraInfo.contentData = contentData
        extraInfo.medium = "vote_modal"
        FirebaseAnalyticsHelper.trackEventUserVote(
            getPageInfo(),
            CommonUtilsOld.getUserInfo(
            requireContext()
        ),extraInfo,voteValue)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            contentId = it.getString(IntentHelper.contentIdKey, null)
            contentTitle = it.getString(IntentHelper.contentTitleKey, null)
            programTitle = it.getString(IntentHelper.programTitleKey, null)
        }
        observeDismissEvent()
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs here rather than in onCreate because the generator is built from binding, which
        // needs the inflated view.
        createThemeGenerator().applyTheme()
        setClickListeners()
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on every pause means the dialog does not stay open once the user leaves the
        // screen or backgrounds the app.
        dismiss()
    }

}
