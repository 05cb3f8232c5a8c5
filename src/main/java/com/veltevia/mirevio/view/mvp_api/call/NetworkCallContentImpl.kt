/*
 * Implements the content requests by building a Retrofit call on the injected ContentApiEndpoint
 * and enqueuing it, so each method returns at once and the outcome arrives later on Retrofit's
 * callback. Each enqueued Callback turns the Retrofit outcome into NRCallback calls: an HTTP reply
 * becomes a CallInfo of status code and message, 2xx codes go to onSuccess with the body, and
 * other codes go to onFailure. Transport failures go to onFailure with a null CallInfo in every
 * method except updateContentWatchTime, which only prints them. updateContentWatchTime also fills
 * its CallInfo message from the error body through parseErrorMessage rather than from the HTTP
 * status message. The class keeps no state beyond the endpoint, so calls can overlap and their
 * replies may arrive in any order.
 */
package com.veltevia.mirevio.view.mvp_api.call

import com.veltevia.mirevio.view.core.CallInfo
import com.veltevia.mirevio.view.core.NRCallback
import com.veltevia.mirevio.view.model.ChannelEpgRes
import com.veltevia.mirevio.view.model.ComingSoonResponse
import com.veltevia.mirevio.view.model.ContentDetailsResponse
import com.veltevia.mirevio.view.model.pages.PageRsp
import com.veltevia.mirevio.view.model.pages.PartialWidgetRes
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRqb
import com.veltevia.mirevio.view.model.user.UpdateWatchTimeRsp
import com.veltevia.mirevio.view.model.widget_details.WidgetDetails
import com.veltevia.mirevio.view.model2.ContentItemListRqb
import com.veltevia.mirevio.view.model2.ContentItemListRsp
import com.veltevia.mirevio.view.model2.search.SearchRsp
import com.veltevia.mirevio.view.mvp_api.ContentApiEndpoint
import com.veltevia.mirevio.view.utils.getApiErrorConcurrentSessions
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds only the endpoint it is given. Every request method builds a fresh Call from it and
 * enqueues it, so requests share nothing and one instance can serve overlapping calls.
 */
internal class NetworkCallContentImpl(
    val api: ContentApiEndpoint
) : NetworkCallContent {
    companion object {}

    /**
     * Takes no input besides the callback. On a 2xx reply the ComingSoonResponse body, which may
     * be null, reaches onSuccess typed as Any.
     */
    override fun getComingSoonPage(nrCallback: NRCallback<Any>?) {
        "getComingSoonPage() called with: nrCallback = $nrCallback".log()
        api.getComingSoonFeeds().enqueue(
            object : Callback<ComingSoonResponse> {
                // Transport failures (no connection, timeout, unparsable body) reach the caller
                // through onFailure() with a null CallInfo.
                override fun onFailure(
                    call: Call<ComingSoonResponse>,
                    t: Throwable
                ) {
                    nrCallback?.onFailure(t, null)
                }

                override fun onResponse(
                    call: Call<ComingSoonResponse>,
                    response: Response<ComingSoonResponse>
                ) {
                    // Any HTTP status is a "response" here. Codes in the 200..299 range go to onSuccess()
                    // with the possibly null body; all others go to onFailure() with the status message
                    // wrapped in a Throwable. The same CallInfo (code, message) is passed either
                    // way.
                    val callInfo = CallInfo(response.code(), response.message())
                    if (response.isSuccessful) {
                        nrCallback?.onSuccess(response.body(), callInfo)
                    } else {
                        nrCallback?.onFailure(Throwable(response.message()), callInfo)
                    }
                }
            }
        )
    }

    /**
     * deviceID may be null and is forwarded with contentPaidStatus and the request body as they
     * are. How they are placed in the request is left to ContentApiEndpoint.
     */
    override fun updateContentWatchTime(
        body: UpdateWatchTimeRqb,
        contentPaidStatus: Boolean,
        deviceID: String?,
        nrCallback: NRCallback<Any>?
    ) {
        "updateContentWatchTime() called with: body = $body, contentPaidStatus = $contentPaidStatus, deviceID = $deviceID, nrCallback = $nrCallback".log()
        // Named arguments tie each value to the endpoint parameter of the same role, so reordering
        // that endpoint's parameters cannot silently swap the device id and the request body.
        api.updateContentWatchTime(
            deviceId = deviceID,
            contentPaidStatus = contentPaidStatus,
            request = body
        )
            .enqueue(
                object : Callback<UpdateWatchTimeRsp> {
                    // A transport failure is only printed here. nrCallback gets neither onSuccess
                    // nor onFailure, so a caller waiting on it gets no signal for this outcome.
                    override fun onFailure(
                        call: Call<UpdateWatchTimeRsp?>,
                        t: Throwable
                    ) {
                        t.printStackTrace()
                    }

                    override fun onResponse(
                        call: Call<UpdateWatchTimeRsp?>,
                        response: Response<UpdateWatchTimeRsp?>
                    ) {
                        "updateContentWatchTime: onResponse() called with: call = $call, response = ${response.body()}".log()
                        // The body is read before the branch but used only on the success path. It
                        // can still be null for a 2xx reply that carries no content.
                        val rsp = response.body()
                        // Retrofit gives a non-null errorBody() only for non-2xx replies. On
                        // success, errorMsg is therefore null and the CallInfo below carries the
                        // status code with a null message.
                        val errorMsg: String? =
                            parseErrorMessage(
                                    /* errorBody = */
                                    response.errorBody()
                                )
                        // The CallInfo message is the parsed error-body text, not
                        // response.message(). A non-2xx reply whose body
                        // getApiErrorConcurrentSessions can read yields CallInfo(code, thatText),
                        // while the Throwable passed to onFailure still carries the HTTP status
                        // message.
                        val callInfo = CallInfo(response.code(), errorMsg)
                        if (response.isSuccessful) {
                            nrCallback?.onSuccess(rsp, callInfo)
                        } else {
                            nrCallback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * Every argument except query is forwarded unchanged, including a null contentType or
     * position. isHighlight becomes the endpoint's highlight parameter.
     */
    override fun getSearchResult(
        query: String?,
        offset: Int,
        limit: Int,
        contentType: String?,
        position: String?,
        isHighlight: Boolean,
        callback: NRCallback<Any>?
    ) {

        ("getSearchResult() called with: query = $query, offset = $offset, limit = $limit, contentType = $contentType, position = $position, isHighlight = $isHighlight, callback = $callback").log()
        // isNullOrEmpty smart-casts query to String in the else branch, so finalQuery is never
        // null. query = null gives an empty string, an empty query stays empty, and query =
        // "drama" passes as it is.
        val finalQuery =
            if (query.isNullOrEmpty()) {
                ""
            } else {
                query
            }

        api.getSearchResult(
            query = finalQuery,
            offset = offset,
            limit = limit,
            contentType = contentType,
            position = position,
            highlight = isHighlight
        ).enqueue(
            object : Callback<SearchRsp> {
                override fun onFailure(
                    call: Call<SearchRsp>,
                    t: Throwable
                ) {
                    "getSearchResult: onFailure() called with: call = $call, t = $t".log()
                    // Transport failures reach the caller through onFailure() with a null CallInfo, since
                    // there is no HTTP code or message. Callers must handle CallInfo being null on
                    // this path.
                    callback?.onFailure(t, null)
                }

                override fun onResponse(
                    call: Call<SearchRsp>,
                    response: Response<SearchRsp>
                ) {
                    "getSearchResult: onResponse() called with: call = $call, response = ${response.body()}".log()
                    val callInfo = CallInfo(response.code(), response.message())
                    if (response.isSuccessful) {
                        callback?.onSuccess(response.body(), callInfo)
                    } else {
                        callback?.onFailure(Throwable(response.message()), callInfo)
                    }
                }
            }
        )
    }

    /**
     * bongoId may be null and is forwarded as it is. A 2xx reply delivers the
     * ContentDetailsResponse body, which may itself be null, through onSuccess.
     */
    override fun getContentDetails(
        bongoId: String?,
        callback: NRCallback<Any>?
    ) {
        ("getContentDetails() called with: bongoId = $bongoId, callback = $callback").log()
        api.getContentDetails(bongoId = bongoId)
            .enqueue(
                object : Callback<ContentDetailsResponse> {
                    // A transport error reaches the caller with a null CallInfo.
                    override fun onFailure(
                        call: Call<ContentDetailsResponse>,
                        t: Throwable
                    ) {
                        callback?.onFailure(t, null)
                    }

                    override fun onResponse(
                        call: Call<ContentDetailsResponse>,
                        response: Response<ContentDetailsResponse>
                    ) {
                        ("getContentDetails: onResponse() called with: call = $call, response = ${response.body()}").log()
                        val callInfo = CallInfo(response.code(), response.message())
                        if (response.isSuccessful) {
                            callback?.onSuccess(response.body(), callInfo)
                        } else {
                            callback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * serviceApiUrl is handed straight to getPartialWidgetItems without checks, and
     * ContentApiEndpoint decides how it forms the request. No entry log is written here; only the
     * reply is logged.
     */
    override fun getPagePartialWidgetItems(
        serviceApiUrl: String,
        callback: NRCallback<Any>?
    ) {
        api.getPartialWidgetItems(serviceApiUrl)
            .enqueue(
                object : Callback<PartialWidgetRes> {
                    // A transport failure reaches the caller with a null CallInfo.
                    override fun onFailure(
                        call: Call<PartialWidgetRes>,
                        t: Throwable
                    ) {
                        callback?.onFailure(t, null)
                    }

                    override fun onResponse(
                        call: Call<PartialWidgetRes>,
                        response: Response<PartialWidgetRes>
                    ) {
                        ("getPage: onResponse() called with: call = $call, response = ${response.body()}").log()
                        val callInfo = CallInfo(response.code(), response.message())
                        if (response.isSuccessful) {
                            callback?.onSuccess(response.body(), callInfo)
                        } else {
                            callback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * serviceId is forwarded as the only parameter, and a 2xx reply hands the ChannelEpgRes body
     * to onSuccess.
     */
    override fun getEpgData(
        serviceId: String,
        nrCallback: NRCallback<Any>?
    ) {
        ("getEpgData() called with: serviceId = $serviceId, nrCallback = $nrCallback").log()
        api.getEpgData(serviceId = serviceId)
            .enqueue(
                object : Callback<ChannelEpgRes> {
                    // Transport failures are printed and reach the caller with a null CallInfo.
                    override fun onFailure(
                        call: Call<ChannelEpgRes>,
                        t: Throwable
                    ) {
                        // The trace is printed before the callback runs, so it is written even
                        // when nrCallback is null.
                        t.printStackTrace()
                        nrCallback?.onFailure(t, null)
                    }

                    override fun onResponse(
                        call: Call<ChannelEpgRes>,
                        response: Response<ChannelEpgRes>
                    ) {
                        ("getEpgData: onResponse() called with: call = $call, response = ${response.body()}").log()
                        val callInfo = CallInfo(response.code(), response.message())
                        if (response.isSuccessful) {
                            nrCallback?.onSuccess(response.body(), callInfo)
                        } else {
                            nrCallback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * offset and limit are forwarded unchanged with slug. Paging is driven entirely by the caller,
     * and no bounds are checked here.
     */
    override fun getWidgetDetails(
        slug: String,
        offset: Int,
        limit: Int,
        callback: NRCallback<Any>?
    ) {
        ("getWidgetDetails() called with: slug = $slug, callback = $callback").log()
        api.getWidgetDetails(slug = slug, offset = offset, limit = limit)
            .enqueue(
                object : Callback<WidgetDetails> {
                    override fun onFailure(
                        call: Call<WidgetDetails>,
                        t: Throwable
                    ) {
                        "getSearchResult: onFailure() called with: call = $call, t = $t".log()
                        // Same contract as search: a transport failure calls onFailure() with a null
                        // CallInfo.
                        callback?.onFailure(t, null)
                    }

                    override fun onResponse(
                        call: Call<WidgetDetails>,
                        response: Response<WidgetDetails>
                    ) {
                        "getSearchResult: onResponse() called with: call = $call, response = ${response.body()}".log()
                        val callInfo = CallInfo(response.code(), response.message())
                        if (response.isSuccessful) {
                            callback?.onSuccess(response.body(), callInfo)
                        } else {
                            callback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * pageName goes to api.getPage() as it is. A 2xx reply delivers the PageRsp body, which may be
     * null, to onSuccess, and this method writes no entry log.
     */
    override fun getPage(
        pageName: String,
        callback: NRCallback<Any>?
    ) {
        api.getPage(pageName)
            .enqueue(
                object : Callback<PageRsp> {
                    // A transport failure reaches the caller with a null CallInfo.
                    override fun onFailure(
                        call: Call<PageRsp>,
                        t: Throwable
                    ) {
                        callback?.onFailure(t, null)
                    }

                    override fun onResponse(
                        call: Call<PageRsp>,
                        response: Response<PageRsp>
                    ) {
                        ("getPage: onResponse() called with: call = $call, response = ${response.body()}").log()
                        val callInfo = CallInfo(response.code(), response.message())
                        if (response.isSuccessful) {
                            callback?.onSuccess(response.body(), callInfo)
                        } else {
                            callback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * The ids travel inside a ContentItemListRqb object rather than as separate endpoint
     * arguments.
     */
    override fun getContentListByBongoId(
        contentIds: List<String?>?,
        callback: NRCallback<Any>?
    ) {
        ("getContentListByBongoId() called with: contentIds = $contentIds, callback = $callback").log()
        // toTypedArray copies the list into an Array<String?> and keeps null entries and their
        // order. A null list leaves items null and an empty list gives an empty array; either way
        // the request is still sent.
        val body = ContentItemListRqb(
            items = contentIds?.toTypedArray()
        )
        // Each invocation enqueues its own request, so repeated calls with the same ids run
        // independently and may complete in any order.
        api.getContentListByBongoId(body)
            .enqueue(
                object : Callback<ContentItemListRsp> {
                    override fun onFailure(
                        call: Call<ContentItemListRsp>,
                        t: Throwable
                    ) {
                        "getContentListByBongoId: onFailure() called with: call = $call, t = $t".log()
                        // A transport failure calls onFailure() with a null CallInfo, so there is no
                        // status code to inspect.
                        callback?.onFailure(t, null)
                    }

                    override fun onResponse(
                        call: Call<ContentItemListRsp>,
                        response: Response<ContentItemListRsp>
                    ) {
                        ("getContentListByBongoId: onResponse() called with: call = $call, response = ${response.body()}").log()
                        val callInfo = CallInfo(response.code(), response.message())
                        if (response.isSuccessful) {
                            callback?.onSuccess(response.body(), callInfo)
                        } else {
                            callback?.onFailure(Throwable(response.message()), callInfo)
                        }
                    }
                }
            )
    }

    /**
     * Returns null when errorBody is null, or when getApiErrorConcurrentSessions throws an
     * Exception, which is printed and swallowed so it never escapes into the Retrofit callback.
     * Otherwise it returns whatever that extension yields, which may itself be null.
     */
    private fun parseErrorMessage(errorBody: ResponseBody?): String? {
        ("getConcurrentSessions() called with: errorBody = $errorBody").log()
        var errorMassage: String? = null
        if (errorBody == null) return null
        try {
            errorMassage = errorBody.getApiErrorConcurrentSessions()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        ("getErrorMsg: concurrentSessions: $errorMassage").log()
        return errorMassage
    }
}
