/*
 * Shows a live chat panel for the channel named by the "key_channel_slug" argument and drives the
 * presenter through a chain of callbacks. loadChannel logs in, onLoginResponse or onSignupResponse
 * passes into connectToChat, which stores the credentials and requests channel details.
 * onChannelsLoaded then resolves channelId and opens the socket, and onChatReady registers the
 * user so that messages reach showMessages. userId, username, password and channelId are shared
 * state filled along this chain, and sending and disconnecting depend on userId. Offline, the
 * before-login view is shown, and a finished login modal restarts the chain through
 * setupRecyclerView.
 */
package com.veltevia.ottandroidbuildvariant.livechat.view

import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.veltevia.bioscope.R
import com.veltevia.mirevio.view.di.Config
import com.veltevia.mirevio.view.model.ArgsItem
import com.veltevia.mirevio.view.model.ChannelListResponse
import com.veltevia.mirevio.view.model.ChatRegisterErrorRes
import com.veltevia.mirevio.view.model.CommentLoginResponse
import com.veltevia.mirevio.view.model.CommentSignupResponse
import com.veltevia.mirevio.view.model.user.ProfileInfo
import com.veltevia.ottandroidbuildvariant.analytics.firebase.FirebaseAnalyticsHelper
import com.veltevia.ottandroidbuildvariant.base.view.BaseFragment
import com.veltevia.ottandroidbuildvariant.databinding.FragmentLiveChatBinding
import com.veltevia.ottandroidbuildvariant.dynamictheme.AbstractThemeGenerator
import com.veltevia.ottandroidbuildvariant.dynamictheme.LiveChatFragmentThemeGenerator
import com.veltevia.ottandroidbuildvariant.livechat.LiveChatContact
import com.veltevia.ottandroidbuildvariant.livechat.LiveChatInteractorImpl
import com.veltevia.ottandroidbuildvariant.livechat.presenter.LiveChatPresenterImpl
import com.veltevia.ottandroidbuildvariant.livevideo.view.LiveVideoActivity
import com.veltevia.ottandroidbuildvariant.ui.user_profile.ProfileActivity
import com.veltevia.ottandroidbuildvariant.utils.BLogger
import com.veltevia.ottandroidbuildvariant.utils.CommonUtilsOld
import com.veltevia.ottandroidbuildvariant.utils.hide
import com.veltevia.ottandroidbuildvariant.utils.show
import com.veltevia.ottandroidbuildvariant.utils.showShortToast
import okhttp3.OkHttpClient
import java.net.URLEncoder
import java.nio.charset.Charset

class LiveChatFragment : BaseFragment(), LiveChatContact.LiveChatView {

    /**
     * Cleared in onDestroyView; _binding throws if any callback touches the view after that.
     */
    private var binding: FragmentLiveChatBinding? = null
    private val _binding: FragmentLiveChatBinding
        get() = binding!!

    private lateinit var presenter: LiveChatPresenterImpl

    /**
     * Used as the channel name filter, as the room fallback when no id is found, and in analytics
     * events.
     */
    private var channelSlug: String? = null
    /**
     * Set either by a name match in onChannelsLoaded or by the setChannelId callback.
     */
    private var channelId: String? = null

    private var userId: String? = null
    private var username: String? = null
    /**
     * Holds the hashed key from connectToChat, not the raw password received.
     */
    private var password: String? = null

    /**
     * The adapter shares this list by reference; showMessages mutates it and then notifies the
     * adapter.
     */
    private lateinit var listMessages: ArrayList<ArgsItem>
    private lateinit var adapter: ChatMessageAdapter

    companion object {
        const val REQUEST_CODE = 1002
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLiveChatBinding.inflate(inflater, container, false)
        LiveChatFragmentThemeGenerator(_binding).applyTheme()
        return _binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.containsKey("key_channel_slug") == true) {
            channelSlug = arguments?.getString("key_channel_slug")
        }
        setupViews()
    }

    private fun setupViews() {
        presenter = LiveChatPresenterImpl(
            OkHttpClient(), this, LiveChatInteractorImpl()
        )
        // Online, the chat list is built and the connection chain starts; offline, only the
        // before-login view with its login button is shown.
        if (CommonUtilsOld.isNetworkAvailable(context)) {
            setupRecyclerView()
        } else {
            _binding.llAfterLoginView.hide()
            _binding.llBeforeLoginView.show()
        }
        _binding.btnBongoLogin.setOnClickListener(::onLoginClick)
        _binding.ibSendMessage.setOnClickListener(::onSendClick)
        _binding.ibCloseChat.setOnClickListener(::onBackClick)
        _binding.etTypedMessage.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Whitespace-only input such as "  " trims to empty, so the send button keeps its
                // inactive tint.
                val isTyped = !s.isNullOrEmpty() && s.trim().isNotEmpty()
                if (AbstractThemeGenerator.isEnabled()) {
                    LiveChatFragmentThemeGenerator.applyImageButtonTint(
                        _binding.ibSendMessage,
                        isTyped
                    )
                } else {
                    _binding.ibSendMessage.setColorFilter(
                        ContextCompat.getColor(
                            requireContext(),
                            if (isTyped) R.color.white else R.color.dk_secondary_text
                        ), android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
            }

            override fun afterTextChanged(editable: Editable?) {
            }
        })
    }

    private fun setupRecyclerView() {
        _binding.llAfterLoginView.show()
        _binding.llBeforeLoginView.hide()

        val linearLayoutManager = LinearLayoutManager(requireContext()).apply {
            // With reverseLayout, index 0 is drawn at the bottom, so batches that showMessages
            // inserts at index 0 appear nearest the bottom.
            reverseLayout = true
        }

        // A fresh list and adapter are made on every call, so calling this again from
        // onModalCompleted drops messages shown earlier.
        listMessages = ArrayList()
        adapter = ChatMessageAdapter(listMessages)
        _binding.rvChatMessages.layoutManager = linearLayoutManager
        _binding.rvChatMessages.adapter = adapter
        loadChannel()
    }

    private fun onSendClick(view: View) {
        // Sending does nothing until connectToChat has set userId.
        userId?.let { userId ->
            val message = _binding.etTypedMessage.text.toString()
            if (message.trim().isNotEmpty()) {
                // channelId may still be null here and is passed to the presenter as is.
                val transactionId = CommonUtilsOld.getUniqueIdForMessage(userId)
                presenter.sendMessage(message, userId, channelId, transactionId)
                // Clearing the field fires the TextWatcher, which returns the send button to its
                // inactive tint.
                _binding.etTypedMessage.setText("")
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
                imm?.hideSoftInputFromWindow(_binding.etTypedMessage.windowToken, 0)
                FirebaseAnalyticsHelper.trackEventSendChat(channelSlug, message)
            }
        }
    }

    private fun onBackClick(view: View) {
        disconnectChat()
    }

    override fun onRegisterError(res: ChatRegisterErrorRes?) {
        // Only an explicit success == false closes the chat; a null response or a null success is
        // ignored.
        if (res?.success == false) {
            showShortToast(requireContext(),"Live chat registration has been failed!")
            onClose()
        }
    }

    override fun setChannelId(channelId: String?) {
        this.channelId = channelId
    }

    override fun onChatReady() {
        fetchChatHistory()
    }

    override fun showMessages(list: List<ArgsItem?>?) {
        hideProgress()
        // For example, a first empty batch shows the welcome text, while a later empty batch with
        // five messages already held keeps the list visible.
        if (listMessages.isEmpty() && list.isNullOrEmpty()) {
            _binding.rvChatMessages.hide()
            _binding.tvWelcomeMessage.show()
        } else {
            _binding.rvChatMessages.show()
            _binding.tvWelcomeMessage.hide()
        }
        if (list != null) {
            // Null entries are dropped, and notifyDataSetChanged rebinds every row.
            listMessages.addAll(0, list.filterNotNull())
            adapter.notifyDataSetChanged()
        }
    }

    override fun hideProgress() {
        _binding.llProgressMessage.hide()
    }

    override fun onChannelsLoaded(channelListResponse: ChannelListResponse) {
        // The first channel whose name equals the slug wins; with no match, channelId keeps any
        // value it already had.
        val filterList = channelListResponse.channels?.filter { it?.name == channelSlug }
        if ((filterList?.size ?: 0) > 0) {
            channelId = filterList?.get(0)?.id
        }
        // The mutable fields are copied into locals so the null checks below smart-cast them.
        val id = userId
        val username = username
        val password = password
        if (id != null && username != null && password != null) {
            // The last argument is true when a resolved channel id is passed and false when the
            // slug is used instead.
            showProgress()
            // falls back to the channel slug when no channel id was found
            presenter.connectRocketChat(
                Config.overrideBase("wss://chat.service.example/websocket", Config.CHAT_BASE_PROPERTY),
                id,
                username,
                password,
                channelId ?: channelSlug!!,
                channelId != null
            )
        }
    }

    override fun onSignupResponse(chatSignupResponse: CommentSignupResponse) {
        BLogger.log("tttt", "chat signup response received")
        // Signup and login both end in connectToChat, and a missing username becomes "".
        connectToChat(
            chatSignupResponse.user?.id,
            chatSignupResponse.user?.username ?: "",
            chatSignupResponse.password
        )
    }

    override fun onLoginResponse(chatLoginResponse: CommentLoginResponse) {
        BLogger.log("tttt", "chat login response received")
        connectToChat(
            chatLoginResponse.id,
            chatLoginResponse.username ?: "",
            chatLoginResponse.password
        )
    }

    private fun loadChannel() {
        showProgress()
        presenter.loginChatUser(preferences.userAccessToken)
    }

    private fun disconnectChat() {
        // With a known user this logs out and disconnects; without one it closes the fragment at
        // once.
        userId?.let {
            presenter.logout(it)
            presenter.disconnect()
        } ?: onClose()
    }

    override fun onPause() {
        super.onPause()
        // The chat session is torn down every time the fragment pauses.
        disconnectChat()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Coroutines end with the view, so no late callback reaches _binding once it is null.
        presenter.cancelCoroutines()
        // Cleared after the coroutines are cancelled, so no callback runs against a live binding
        // that is about to go.
        binding = null
    }

    private fun decodeBase64(string: String): String {
        // android.util.Base64 throws IllegalArgumentException when the input is not valid Base64.
        val data = Base64.decode(string, Base64.DEFAULT)
        return String(data, Charset.forName("UTF-8"))
    }

    private fun connectToChat(userId: String?, username: String?, password: String?) {
        showProgress()
        // The password arrives Base64 encoded; it is decoded to UTF-8 text and hashed (sha-256 hex,
        // CommonUtilsOld.getUserKey) before being kept for the socket login's digest.
        val passwordNew: String? =
            CommonUtilsOld.getUserKey(password?.let { decodeBase64(it) })
        this.userId = userId
        this.username = username
        this.password = passwordNew
        // A slug of "news" gives {"name":{"$eq":"news"}}, where \$ keeps Kotlin from reading a
        // template, and a null slug is written as "null". The query is URL-encoded before it is
        // sent.
        val query = "{\"name\":{\"\$eq\":\"$channelSlug\"}}"
        presenter.getChannelDetailByName(
            preferences.userAccessToken,
            URLEncoder.encode(query, "UTF-8")
        )
    }

    private fun fetchChatHistory() {
        showProgress()
        // A failed registration comes back through onRegisterError, which closes the chat.
        presenter.registerChatUser(preferences.userAccessToken)
    }

    private fun onLoginClick(view: View) {
        FirebaseAnalyticsHelper.trackEventChatLoginClicked(channelSlug)
        // The onModalCompleted override below handles the result of the login modal.
        requestLogin("content", false)
    }

    override fun onClose() {
        // commitAllowingStateLoss lets the removal go through even after the activity has saved
        // its state, as can happen on the onPause path.
        activity?.supportFragmentManager?.beginTransaction()?.remove(this)?.commitAllowingStateLoss()
        // The chat container is hidden only when the host is LiveVideoActivity.
        if (activity is LiveVideoActivity)
            (activity as LiveVideoActivity)?.hideLiveChat()
    }

    override fun onModalCompleted(
        info: ProfileInfo?, isNewUser: Boolean, navigateProfile: Boolean,
        intentFrom: String?, eventLabel: String?,
        channelSlug: String?
    ) {
        super.onModalCompleted(info, isNewUser, navigateProfile, intentFrom, eventLabel, channelSlug)
        // When navigateProfile is set, the profile screen opens with a refresh pending; otherwise
        // the chat list is built and the connection chain starts.
        if (navigateProfile) {
            ProfileActivity.setRefreshPending(true)
            ProfileActivity.startProfile(requireContext(), "content")
        } else {
            setupRecyclerView()
        }
    }

    override fun showProgress() {
        // Each step of the chain shows this indicator, and within this class only showMessages
        // hides it.
        _binding.llProgressMessage.show()
    }
}
