/*
 * Runs the comments sheet for one content by driving a chain of CommentsSheetViewModel calls from
 * LiveData observers. The chain runs login (or register), then connectToChat, which stores the
 * chat credentials and looks up the room, then the room reply, which opens the socket. Comments
 * that arrive and edits that arrive are both merged by id into the one list the adapter shows. The
 * fields hold the chat credentials, room name and login flag between these callbacks, and
 * setObservers runs before the first login so every result is caught. onPause logs out and
 * disconnects; onResume logs in again.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.fragments.bottomsheets

import android.os.Bundle
import android.util.Base64
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.ottandroidbuildvariant.databinding.BottomSheetCommentsBinding
import com.veltevia.ottandroidbuildvariant.mvvm.adapters.CommentsListAdapter
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.dynamictheme.CommentsBottomSheetThemeGenerator
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommentsSheetViewModel
import com.veltevia.ottandroidbuildvariant.mvvm.viewmodels.CommunicationViewModel
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import java.nio.charset.Charset
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Live comments of one content, over the chat service: the signed-in user is logged in (or
 * registered) to the chat, the content's room is looked up by name, and the socket brings the
 * history and new comments. A comment typed before the chat login is sent once the login comes.
 */
@AndroidEntryPoint
class CommentsBottomSheet :
    Hilt_CommentsBottomSheet<BottomSheetCommentsBinding>(CommentsBottomSheetClosure) {

    /**
     * Fragment-scoped: a new sheet gets a new view model and so a fresh chat state.
     */
    private val commentsViewModel by viewModels<CommentsSheetViewModel>()
    private val communicationViewModel by activityViewModels<CommunicationViewModel>()

    /**
     * The same list instance is handed to the adapter, so every change here must be followed by a
     * notify call to show; it is kept oldest first.
     */
    private val comments = mutableListOf<ArgsItem>()
    private var adapter: CommentsListAdapter? = null
    private var contentId: String? = null
    private var roomName: String? = null
    private var chatUserId: String? = null
    private var chatUserName: String? = null
    /**
     * Holds the getUserKey result, not the decoded password.
     */
    private var chatPassword: String? = null
    /**
     * Chat login state, separate from the app sign-in that CommonUtilsOld.isLoggedIn checks; set
     * through setLoggedIn and cleared in onPause.
     */
    private var isLoggedIn = false
    private var relogin: Job? = null  // the login onResume started

    /**
     * When true, the send button edits selectedItem instead of posting a new comment.
     */
    var isEditing = false
    var isDeleting = false
    var selectedItem: ArgsItem? = null

    companion object {
        private const val CHAT_SOCKET_URL = "wss://chat.service.example/websocket"

        /**
         * Both values may be null; onCreate reads the id back under the same key.
         */
        fun newInstance(contentId: String?, contentTitle: String?): CommentsBottomSheet {
            val sheet = CommentsBottomSheet()
            sheet.arguments = Bundle().apply {
                putString("key_content_id", contentId)
                putString("key_content_title", contentTitle)
            }
            return sheet
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentId = arguments?.getString("key_content_id")
        // Each content has its own room, named after its id.
        roomName = contentId?.let { "content-$it" }
    }

    override fun createThemeGenerator(): AbstractThemeGenerator = CommentsBottomSheetThemeGenerator(binding)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        createThemeGenerator().applyTheme()
        applySheetHeight(arguments, binding.llBottomSheet)
        binding.inHeaderBottom.tvSheetTitle.text = getString(R.string.comments)
        binding.inHeaderBottom.ibClose.setOnClickListener { dismiss() }

        adapter = CommentsListAdapter(comments, { item -> onEditClicked(item) }, { item -> onDeleteClicked(item) })
        binding.rvCommentMessages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvCommentMessages.adapter = adapter

        binding.layoutCommentInput.ibSendMessage.setOnClickListener { onSendClicked() }

        setObservers()

        // Signed-out users only see a prompt and no chat login starts; tapping send then opens the
        // login modal.
        if (CommonUtilsOld.isLoggedIn(requireContext())) {
            showProgress(getString(R.string.loading_comments))
            commentsViewModel.login()
        } else {
            showProgress(getString(R.string.login_to_comment))
        }
    }

    private fun setObservers() {
        // A chat login failure means the user has no chat account yet: register one.
        commentsViewModel.roomNameState.observe(viewLifecycleOwner) { commentsViewModel.register() }
        commentsViewModel.loadHistoryState.observe(viewLifecycleOwner) {
            if (it != null) connectToChat(it.id, it.username, it.password)
        }
        commentsViewModel.connectionState.observe(viewLifecycleOwner) {
            if (it != null) connectToChat(it.user?.id, it.user?.username, it.password)
        }
        // Any room error replaces the progress text and leaves the progress area visible.
        commentsViewModel.roomState.observe(viewLifecycleOwner) {
            showProgress(getString(R.string.some_error))
        }
        commentsViewModel.messageState.observe(viewLifecycleOwner) { channels ->
            val roomId = channels?.channels?.firstOrNull { it?.name == roomName }?.id
            // Without chat credentials nothing is connected and roomId stays unset.
            val id = chatUserId ?: return@observe
            commentsViewModel.roomId.value = roomId ?: roomName  // the room comments are sent to
            commentsViewModel.connectWithRealUserId(
                Config.overrideBase(CHAT_SOCKET_URL, Config.CHAT_BASE_PROPERTY), id, chatUserName ?: "", chatPassword ?: "", roomId ?: roomName ?: ""
            )
        }
        commentsViewModel.responseState.observe(viewLifecycleOwner) { CommentsBottomSheetSetObserversClosure2(this).invoke(it) }
        commentsViewModel.commentState.observe(viewLifecycleOwner) { items ->
            hideProgress()
            if (items == null) {
                // The sent comment came back: the input is cleared. (The joinRoom reply before the
                // chat login is done looks the same and leaves a comment typed meanwhile.)
                if (isLoggedIn) binding.layoutCommentInput.etTypedMessage.setText("")
                return@observe
            }
            // History comes newest first: shown oldest first, new comments below.
            items.filterNotNull().asReversed().forEach { item ->
                val index = comments.indexOfFirst { it.id == item.id }
                if (index >= 0) comments[index] = item else comments.add(item)
            }
            adapter?.notifyDataSetChanged()
            // Scrolls to the newest comment, which is last after the merge.
            if (comments.isNotEmpty()) binding.rvCommentMessages.scrollToPosition(comments.size - 1)
        }
        // Only comments already listed are replaced; edited ids not in the list are dropped.
        commentsViewModel.subscriptionState.observe(viewLifecycleOwner) { response ->
            response?.fields?.args?.forEach { edited ->
                val index = comments.indexOfFirst { it.id == edited.id }
                if (index >= 0) comments[index] = edited
            }
            adapter?.notifyDataSetChanged()
        }
        // Tied to the fragment's lifecycle rather than the view's, so the collection runs until
        // the fragment is destroyed.
        lifecycleScope.launch {
            commentsViewModel.channelFlow.collect(CommentsBottomSheetSetObserversClosure10x1(this@CommentsBottomSheet))
        }
    }

    private fun connectToChat(userId: String?, username: String?, password: String?) {
        // The password comes Base64 encoded; the socket login takes its sha-256 digest (getUserKey).
        chatUserId = userId
        chatUserName = username
        chatPassword = CommonUtilsOld.getUserKey(
            password?.let { String(Base64.decode(it, Base64.DEFAULT), Charset.forName("UTF-8")) }
        )
        // Builds {"name":{"$eq":"content-42"}} for content 42 (the backslash keeps $eq literal in
        // Kotlin), then URL-encodes it for the lookup request.
        val query = "{\"name\":{\"\$eq\":\"$roomName\"}}"
        commentsViewModel.getChannelDetailByName(URLEncoder.encode(query, "UTF-8"))
    }

    /**
     * Marks the chat login done, which lets sends, edits and deletes go straight through.
     */
    fun setLoggedIn(loggedIn: Boolean) {
        isLoggedIn = loggedIn
        hideProgress()
    }

    private fun onSendClicked() {
        if (!CommonUtilsOld.isLoggedIn(requireContext())) {
            showLoginModal("content", false)
            return
        }
        if (!isLoggedIn) {
            // While the login after a pause runs, its subscription sends the comment.
            if (relogin?.isActive != true) commentsViewModel.login()
            return
        }
        // The isEditing flag chooses the path; both read the text currently in the input.
        if (isEditing) editComment(selectedItem) else sendComment()
    }

    fun sendComment() {
        val message = binding.layoutCommentInput.etTypedMessage.text?.toString()?.trim()
        // Does nothing without chat credentials or with a blank message after trimming; the input
        // is cleared only when the sent comment comes back through commentState.
        val userId = chatUserId ?: return
        if (message.isNullOrEmpty()) return
        // Sends to the room id chosen in the messageState observer, with a message id from
        // getUniqueIdForMessage.
        commentsViewModel.sendMessage(message, userId, commentsViewModel.roomId.value, CommonUtilsOld.getUniqueIdForMessage(userId))
    }

    fun editComment(item: ArgsItem?) {
        val message = binding.layoutCommentInput.etTypedMessage.text?.toString()?.trim()
        val userId = chatUserId ?: return
        // Edit mode ends even if the edit is dropped below, so the next send posts a new comment.
        isEditing = false
        if (item == null || message.isNullOrEmpty()) return
        commentsViewModel.updateMessage(userId, message, commentsViewModel.roomId.value, item.id)
        // Unlike a send, an edit clears the input at once without waiting for a reply.
        binding.layoutCommentInput.etTypedMessage.setText("")
    }

    fun deleteComment(item: ArgsItem?) {
        isDeleting = false
        if (item == null) return
        commentsViewModel.deleteMessage(chatUserId, item.id)
        // Removed from the list right after the request, without waiting for a reply.
        comments.removeAll(CommentsBottomSheetOnDeleteClickedClosure1x1(item))
        adapter?.notifyDataSetChanged()
    }

    private fun onEditClicked(item: ArgsItem?) {
        isEditing = true
        selectedItem = item
        binding.layoutCommentInput.etTypedMessage.setText(item?.msg)
    }

    private fun onDeleteClicked(item: ArgsItem?) {
        isDeleting = true
        selectedItem = item
        // Without a chat login only a login is started; isDeleting and selectedItem stay set.
        if (isLoggedIn) deleteComment(item) else commentsViewModel.login()
    }

    internal fun showProgress(message: String) {
        binding.llProgressMessage.visibility = View.VISIBLE
        binding.tvProgressMessage.text = message
    }

    private fun hideProgress() {
        binding.llProgressMessage.visibility = View.GONE
    }

    override fun onPause() {
        super.onPause()
        // Logout is only possible once connectToChat has stored a chat user id.
        chatUserId?.let { commentsViewModel.logout(it) }
        commentsViewModel.disconnect()
        isLoggedIn = false  // a comment sent after coming back logs in to the chat again first
    }

    override fun onResume() {
        super.onResume()
        // Coming back after a pause: log in to the chat again, which reconnects the socket.
        if (chatUserId != null && CommonUtilsOld.isLoggedIn(requireContext())) relogin = commentsViewModel.login()
    }
}
