/*
 * Wraps the two connect-TV network calls in cold flows that each emit a single Retrofit Response.
 * Nothing is requested until a flow is collected, and each collection repeats the call. flowOn
 * moves the call onto the IO dispatcher.
 */
package com.veltevia.ottandroidbuildvariant.ui.settings.repo

import com.veltevia.mirevio.view.model.ConnectTvInfo
import com.veltevia.mirevio.view.model.ConnectTvVerify
import com.veltevia.mirevio.view.network.ApiServiceSaasImpl
import com.google.gson.JsonObject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class AppSettingsRepo(private val apiServiceImpl: ApiServiceSaasImpl) {

    /********************** Fetch Connect Tv Info *********************/

    fun connectTvInfo(userCode: String) :
            Flow<Response<ConnectTvInfo>> = flow {
        // The Response is emitted unchanged, so collectors must check for error statuses
        // themselves.
        emit(apiServiceImpl.getTvConnectInfo(userCode))
    }.flowOn(Dispatchers.IO)


    /********************** Verify Connect Tv *********************/
    fun connectTvVerify(request: JsonObject) :
            Flow<Response<ConnectTvVerify>> = flow {
        emit(apiServiceImpl.getTvConnectVerify(request))
    }.flowOn(Dispatchers.IO)

}
