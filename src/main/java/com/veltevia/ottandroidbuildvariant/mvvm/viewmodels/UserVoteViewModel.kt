/*
 * Loads a content item's vote status and submits a user's vote through the repository. Each call
 * launches a coroutine in viewModelScope that collects one repository flow. Results reach the
 * screen either through the LiveData fields or through a callback the caller supplies. Exceptions
 * from the flow are caught and dropped, so on failure no LiveData changes and no callback runs. A
 * response counts as failed only when it has an error body and no body.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltevia.mirevio.view.model.ContentInitialVoteStatusResponse
import com.veltevia.mirevio.view.model.SubmitUserVoteRequest
import com.veltevia.mirevio.view.repository.UserVoteRepository
import com.veltevia.ottandroidbuildvariant.mvvm.enums.UserVoteTypes
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class UserVoteViewModel @Inject constructor(private val repository: UserVoteRepository) :
	ViewModel() {
	/**
	 * Holds the last action passed to submitVote, and is set whether or not the submission
	 * succeeded.
	 */
	private val _voteType = MutableLiveData<UserVoteTypes>()
	val voteType: MutableLiveData<UserVoteTypes> = _voteType

	private val _voteSubmitted = MutableLiveData<Boolean>()
	val voteSubmitted: MutableLiveData<Boolean> = _voteSubmitted

	private val _voteStatus = MutableLiveData<ContentInitialVoteStatusResponse?>()
	val voteStatus: MutableLiveData<ContentInitialVoteStatusResponse?> = _voteStatus

	/**
	 * When both body and error body are null, the else branch still posts null, so observers see
	 * null in that case too.
	 */
	fun fetchContentVoteStatus(contentId: String?) = viewModelScope.launch {
		repository.getContentVoteStatus(contentId).catch {
			// errors are ignored
		}.collect {
			if (it.body() == null && it.errorBody() != null) {
				_voteStatus.value = null
			} else {
				_voteStatus.value = it.body()
			}
		}

	}

	fun fetchContentVoteStatusWithCallback(
		contentId: String?,
		callBack: (ContentInitialVoteStatusResponse?) -> Unit
	) =
		viewModelScope.launch {
			repository.getContentVoteStatus(contentId).catch {
				// errors are ignored
			}.collect {
				if (it.body() == null && it.errorBody() != null) {
					callBack(null)
				} else {
					callBack((it.body()))
				}
			}
		}

	/**
	 * On failure the callback receives NEUTRAL; on success the action comes from the string that
	 * getValue returns, so a value of "LIKE" reports LIKE and any value that matches neither
	 * branch reports NEUTRAL.
	 */
	fun submitVote(
		userAction: UserVoteTypes,
		contentId: String?,
		callBack: (status: Boolean, action: UserVoteTypes) -> Unit
	) =
		viewModelScope.launch {
			val request = SubmitUserVoteRequest()
			request.contentId = contentId
			request.action = userAction.getValue()
			repository.submitUserVote(request).catch {
				// errors are ignored
			}.collect {
				if (it.body() == null && it.errorBody() != null) {
					_voteSubmitted.value = false
					callBack(false, UserVoteTypes.NEUTRAL)
				} else {
					_voteSubmitted.value = true
					when (userAction.getValue()) {
						"LIKE" -> {
							callBack(true, UserVoteTypes.LIKE)
						}
						"DISLIKE" -> {
							callBack(true, UserVoteTypes.DISLIKE)
						}
						else -> {
							callBack(true, UserVoteTypes.NEUTRAL)
						}
					}
				}
				// Runs after the callback on both branches, so a failed vote still updates
				// voteType.
				_voteType.value = userAction
			}
		}
}
