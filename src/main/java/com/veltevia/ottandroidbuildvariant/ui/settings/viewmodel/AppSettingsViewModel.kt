/*
 * Two calls collect flows from AppSettingsRepo in viewModelScope and write each outcome into
 * LiveData that screens observe through the getters. Thrown exceptions, and responses that have
 * only an error body, go to the error LiveData. Other responses go to the TV info or verify
 * LiveData. Each private var aliases the val above it, so both names update the same object.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ConnectTvInfo
import com.veltevia.mirevio.view.model.ConnectTvVerify
import com.veltevia.ottandroidbuildvariant.ui.settings.repo.AppSettingsRepo
import com.google.gson.JsonObject
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import retrofit2.Response

@HiltViewModel
class AppSettingsViewModel @Inject constructor(private val settingsRepo: AppSettingsRepo) : ViewModel() {

    private val titleLiveData = MutableLiveData<String>()
    /**
     * titleData is the same object as titleLiveData, so setTitle reaches observers of
     * getTitleLiveData.
     */
    private var titleData = titleLiveData

    private val errorLiveData = MutableLiveData<BaseErrorRes>()
    private var errorData = errorLiveData

    private val tvInfoLiveData = MutableLiveData<ConnectTvInfo>()
    private var tvInfoData = tvInfoLiveData

    private val verifyLiveData = MutableLiveData<ConnectTvVerify>()
    private var verifyData = verifyLiveData


    /***************************************** Fetch Tv Info *********************************************/

    fun callForTvInfo(userCode : String) = viewModelScope.launch {
        // Collection runs on the main dispatcher of viewModelScope while flowOn keeps the request
        // on IO, so the value assignments below happen on the main thread.
        settingsRepo.connectTvInfo(userCode)
            .catch { error ->
                errorData.value = BaseErrorRes.Builder().setResponse(error).build()
            }.collect { response ->
                if (response.body() == null && response.errorBody() != null) {
                    // Only a null body together with an error body counts as a failure; the status
                    // code and error body are rewrapped as Response.error for BaseErrorRes.
                    errorData.value =
                        BaseErrorRes.Builder().setResponse(Response.error<Any>(response.code(), response.errorBody()!!))
                            .build()
                } else {
                    // A successful response with no body also reaches this branch and posts null
                    // to observers.
                    tvInfoData.value = response.body()
                }
            }
    }

    /***************************************** Verify user code *********************************************/
    fun callForUserCodeVerify(userCode : String?, isGranted : Boolean) {
        val request  = JsonObject()
        // A null userCode is stored as a JSON null rather than skipped.
        request.addProperty("user_code", userCode)
        request.addProperty("is_granted", isGranted)
        viewModelScope.launch {
            settingsRepo.connectTvVerify(request)
                .catch { error ->
                    errorData.value = BaseErrorRes.Builder().setResponse(error).build()
                }.collect { response ->
                    if (response.body() == null && response.errorBody() != null) {
                        errorData.value =
                            BaseErrorRes.Builder().setResponse(Response.error<Any>(response.code(), response.errorBody()!!))
                                .build()
                    } else {
                        // The server's isGranted is overwritten with the value that was sent, so
                        // observers see the user's choice; a null body skips this step and null is
                        // posted.
                        response.body()?.isGranted = isGranted
                        verifyData.value = response.body()
                    }
                }
        }
    }


    /**************************************        setter getter         *****************************************/

    fun getTvInfoLiveData(): MutableLiveData<ConnectTvInfo>? {
        // Returns the mutable holder itself, so callers can also set values on it.
        return tvInfoLiveData
    }

    fun getVerifyLiveData(): MutableLiveData<ConnectTvVerify>? {
        return verifyLiveData
    }

    fun getErrorLiveData(): MutableLiveData<BaseErrorRes>? {
        return errorLiveData
    }

    fun getTitleLiveData(): MutableLiveData<String>? {
        return titleLiveData
    }

    fun setTitle(title: String) {
        // setValue must be called on the main thread.
        titleData.value = title
    }

}
