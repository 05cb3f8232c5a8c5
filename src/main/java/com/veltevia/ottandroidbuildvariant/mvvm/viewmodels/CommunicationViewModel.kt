package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.veltevia.mirevio.view.model.EpisodicItem
import com.veltevia.ottandroidbuildvariant.mvvm.enums.NavigateItem
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes

/**
 * ViewModel holding LiveData values shared between screens.
 */
class CommunicationViewModel : ViewModel() {

    /** Integer value */
    private val _integerValue = MutableLiveData<Int>()
    /**
     * Exposed read-only, so observers can only change the value through setIntegerValue.
     */
    val integerValue: LiveData<Int>
        get() = _integerValue

    /** Navigate to last content */
    var navigateToLastContent = MutableLiveData<NavigateItem.NavigateToLastContent>()
        /**
         * The field is a MutableLiveData whose reference can't be reassigned outside this class,
         * but callers can still post values to it directly.
         */
        private set

    /** Boolean flag */
    var booleanFlag = MutableLiveData<Boolean>()
        private set

    /** Last user vote type */
    var userVoteType = MutableLiveData<UserVoteTypes>()
        private set

    /** Status triple */
    var statusTriple =
        MutableLiveData<Triple<*, *, *>>()
        private set

    /** Never read or written */
    private var unusedLiveData = MutableLiveData<Any>()

    /** Message text */
    private var _messageText = MutableLiveData<String>()
    val messageText: LiveData<String>
        get() = _messageText

    /** Current [EpisodicItem] */
    private var _episodicItem = MutableLiveData<EpisodicItem>()
    val episodicItem: LiveData<EpisodicItem>
        get() = _episodicItem

    /** Content info pair */
    private var _contentInfoPair =
        MutableLiveData<Pair<*, *>>()
    val contentInfoPair: LiveData<Pair<*, *>>
        get() = _contentInfoPair

    /**
     * Setter for [MutableLiveData] [episodicItem]
     */
    fun setEpisodicItem(episodic: EpisodicItem?) {
        // Assigning value must happen on the main thread; passing null clears the item, and
        // observers receive that null.
        _episodicItem.value = episodic
    }

    /**
     * Setter for [MutableLiveData] [contentInfoPair]
     */
    fun setContentInfoPair(assetPair: Pair<*, *>) {
        _contentInfoPair.value = assetPair
    }

    /**
     * Setter for [MutableLiveData] [statusTriple]
     */
    fun setStatusTriple(status: Triple<*, *, *>) {
        // Assigning value must happen on the main thread. Observers see the new triple on their
        // next active state.
        statusTriple.value = status
    }

    /**
     * Setter for [MutableLiveData] [messageText]
     */
    fun setMessageText(message: String?) {
        // A null message is stored as is, so observers must handle null text.
        _messageText.value = message
    }

    /**
     * Setter for [MutableLiveData] [navigateToLastContent]
     */
    fun setNavigateToLastContent(navigate: NavigateItem.NavigateToLastContent) {
        // Each assignment notifies observers, even when the new value equals the current one.
        navigateToLastContent.value = navigate
    }

    /**
     * Setter for [MutableLiveData] [integerValue]
     */
    fun setIntegerValue(integer: Int?) {
        // A null integer is stored as is, so observers of integerValue must handle null.
        _integerValue.value = integer
    }

    /**
     * Setter for [MutableLiveData] [userVoteType]
     */
    fun setUserVoteType(type: UserVoteTypes) {
        userVoteType.value = type
    }

    /**
     * Setter for [MutableLiveData] [booleanFlag]
     */
    fun setBooleanFlag(value: Boolean) {
        booleanFlag.value = value
    }
}
