/*
 * Exposes the coming-soon feed and remind-me actions to the UI. Each of the four request methods
 * launches a coroutine in viewModelScope and collects the repository's Flow of Retrofit responses.
 * Each follows the same path: it stops silently when offline, sends thrown exceptions and
 * error-only responses to the shared error LiveData, and otherwise posts the response body to its
 * own LiveData. Observers of the error LiveData see failures from every request, with nothing
 * marking which request failed.
 */
package com.veltevia.ottandroidbuildvariant.comingsoon

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ComingSoonResponse
import com.veltevia.mirevio.view.model.RemindMeData
import com.veltevia.mirevio.view.model.RemindMeFlagsResponse
import com.veltevia.mirevio.view.model.RemindMeRequestData
import com.veltevia.mirevio.view.repository.ComingSoonRepository
import com.veltevia.ottandroidbuildvariant.utils.NetworkUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class ComingSoonViewModel @Inject constructor(
    @ApplicationContext val context: Context,
    private val comingSoonRepository: ComingSoonRepository,
) : ViewModel() {

    /**
     * Each public LiveData is the same object as its private backing field, so a value set on the
     * private field reaches observers of the public property.
     */
    private var comingSoonResult = MutableLiveData<ComingSoonResponse?>()
    val comingSoonResultLiveData: MutableLiveData<ComingSoonResponse?> = comingSoonResult

    private var remindMeFlagsResult = MutableLiveData<RemindMeFlagsResponse?>()
    val remindMeFlagsResultLiveData: MutableLiveData<RemindMeFlagsResponse?> = remindMeFlagsResult

    private var addRemindMeResult = MutableLiveData<RemindMeData?>()
    val addRemindMeResultLiveData: MutableLiveData<RemindMeData?> = addRemindMeResult

    private var deleteRemindMeResult = MutableLiveData<Unit?>()
    val deleteRemindMeResultLiveData: MutableLiveData<Unit?> = deleteRemindMeResult

    private var errorResult = MutableLiveData<BaseErrorRes?>()
    val errorResultLiveData: MutableLiveData<BaseErrorRes?> = errorResult

    /**
     * These paging values go with every remind-me flag request, so as shown the flags are always
     * requested as page 0 with size 10.
     */
    private val pageSize = 10
    private var page = 0

    /**
     * Returns the launched Job. viewModelScope runs on the main dispatcher, so assigning
     * LiveData.value inside collect happens on the main thread.
     */
    fun getComingSoonFeed() = viewModelScope.launch {
        // When offline, the coroutine ends without posting any value, not even an error.
        if (!NetworkUtils.isConnected(context)) return@launch
        // catch only handles exceptions thrown upstream by the repository flow; an exception
        // thrown inside the collect block below is not caught by it.
        comingSoonRepository.fetchComingSoonPage()
            .catch { e ->
                errorResult.value = BaseErrorRes.Builder().setResponse(e).build()
            }
            .collect { response ->
                if (response.body() == null && response.errorBody() != null) {
                    // An error is recorded only when there is no body but an error body exists,
                    // and that check is what keeps the !! below from failing.
                    errorResult.value = BaseErrorRes.Builder().setResponse(
                        Response.error<Any>(response.code(), response.errorBody()!!)
                    ).build()
                } else {
                    // If both the body and the error body are null, this branch posts null, so
                    // observers must handle a null result.
                    comingSoonResult.value = response.body()
                }
            }
    }

    fun getRemindMeFlags(contentIds: String) = viewModelScope.launch {
        if (!NetworkUtils.isConnected(context)) return@launch
        // contentIds is passed to the repository as one string, together with the fixed page and
        // pageSize.
        comingSoonRepository.getRemindMeFlags(page, pageSize, contentIds = contentIds)
            .catch { e ->
                errorResult.value = BaseErrorRes.Builder().setResponse(e).build()
            }
            .collect { response ->
                if (response.body() == null && response.errorBody() != null) {
                    errorResult.value = BaseErrorRes.Builder().setResponse(
                        Response.error<Any>(response.code(), response.errorBody()!!)
                    )
                        .build()
                } else {
                    remindMeFlagsResult.value = response.body()
                }
            }
    }

    fun deleteRemindMeFlag(contentId: String) = viewModelScope.launch {
        if (!NetworkUtils.isConnected(context)) return@launch
        comingSoonRepository.removeFromRemindMe(contentId)
            .catch { e ->
                errorResult.value = BaseErrorRes.Builder().setResponse(e).build()
            }
            .collect { response ->
                if (response.body() == null && response.errorBody() != null) {
                    errorResult.value = BaseErrorRes.Builder().setResponse(
                        Response.error<Any>(response.code(), response.errorBody()!!)
                    )
                        .build()
                } else {
                    // The body type is Unit, so the new emission itself is the only signal that
                    // the delete succeeded.
                    deleteRemindMeResult.value = response.body()
                }
            }
    }

    fun addRemindMeFlag(remindMeRequestData: RemindMeRequestData) = viewModelScope.launch {
        if (!NetworkUtils.isConnected(context)) return@launch
        comingSoonRepository.addToRemindMe(remindMeRequestData)
            .catch { e ->
                errorResult.value = BaseErrorRes.Builder().setResponse(e).build()
            }
            .collect { response ->
                if (response.body() == null && response.errorBody() != null) {
                    errorResult.value = BaseErrorRes.Builder().setResponse(
                        Response.error<Any>(response.code(), response.errorBody()!!)
                    )
                        .build()
                } else {
                    // The posted RemindMeData is the server's reply to the add request, not the
                    // request data sent.
                    addRemindMeResult.value = response.body()
                }
            }
    }
}
