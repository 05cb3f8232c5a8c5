/*
 * Collects Retrofit responses of ChannelListResponse, sending failures as a BaseErrorRes to
 * responseLiveData and bodies to messageLiveData; emit just forwards to handleResponse.
 */
package com.veltevia.ottandroidbuildvariant.mvvm.viewmodels

import com.veltevia.mirevio.view.model.BaseErrorRes
import com.veltevia.mirevio.view.model.ChannelListResponse
import kotlinx.coroutines.flow.FlowCollector
import okhttp3.ResponseBody
import retrofit2.Response

internal class CommentsSheetViewModelGetChannelDetailByNameClosure1x2(
    private val viewModel: CommentsSheetViewModel
) : FlowCollector<Response<ChannelListResponse>> {
    override suspend fun emit(response: Response<ChannelListResponse>) {
        handleResponse(response)
    }

    suspend fun handleResponse(response: Response<ChannelListResponse>) {

        // Failure means no body but an error body, e.g. a 404; a bodiless success such as 204 has
        // neither and sends null to messageLiveData.
        if (response.body() == null && response.errorBody() != null) {
            viewModel.responseLiveData.value =
                BaseErrorRes.Builder().setResponse(
                    Response.error<ResponseBody>(
                        response.code(),
                        response.errorBody()!!
                    )
                ).build()
        } else {
            viewModel.messageLiveData.value = response.body()
        }
    }

}
