/*
 * Turns network failures into one error object holding a numeric status code and the API's code,
 * status and message. Callers make a Builder, call one setResponse overload (string, Throwable or
 * Retrofit Response) or getProviderErrorRes, then call build(). Each of those calls replaces the
 * object being built, so only the last one counts. A Response's error body is read as JSON in
 * separate guarded steps, so a missing key or a body that won't parse leaves fields null instead
 * of throwing.
 */
package com.veltevia.mirevio.view.model

import com.google.gson.annotations.SerializedName
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import org.json.JSONObject
import retrofit2.Response
import retrofit2.http.Header

class BaseErrorRes
{
    // For a Response this is its HTTP code; otherwise it is one of the companion's codes, with 0
    // when nothing matches.
    var statusCode = 0

    @SerializedName("status")
    var status: String? = null

    @SerializedName("code")
    var apiResCode: String? = null

    @SerializedName("message")
    var message: String? = null

    var header: Header? = null

     // These are mutable shared values, read each time a Builder method runs, so changing one
     // affects every later error.
     companion object {
        var DEFAULT_STATUS_CODE = 0
        var PROVIDER_ERROR_STATUS_CODE = 407
        var SOCKET_TIME_OUT_STATUS_CODE = 900
        var UN_KNOWN_HOST_STATUS_CODE = 999
        var LOW_BALANCE_ERROR_CODE = 400
        var DEFAULT_MSG = "Un expected error"
    }

    override fun toString(): String {
        return "BaseErrorRes{" +
                "status='" + status + '\'' +
                ", apiResCode='" + apiResCode + '\'' +
                ", message='" + message + '\'' +
                ", statusCode=" + statusCode +
                ", header=" + header +
                '}'
    }



    class Builder {

    private var baseErrorRes: BaseErrorRes? = null
        val DATA_PROVIDER_ERROR = "Data provider not allowed"

        fun setResponse(response: String?): Builder {
            baseErrorRes = BaseErrorRes()
            baseErrorRes!!.statusCode = DEFAULT_STATUS_CODE
            baseErrorRes!!.message = response
            return this
        }

        fun setResponse(throwable: Throwable): Builder {
            baseErrorRes = BaseErrorRes()
            baseErrorRes!!.statusCode = getCode(throwable)
            baseErrorRes!!.message = throwable.message
            return this
        }

        fun setResponse(response: Response<*>?): Builder {
            baseErrorRes = BaseErrorRes()
            if (response != null && response.errorBody() != null) {
                var apiRespCode: String? = null
                var message: String? = null
                var status: String? = null
                var jObjError: JSONObject? = null
                // jObjError is assigned before getString("code") runs, so a body with no top-level
                // code still keeps the parsed object for the later lookups. A body that is not
                // JSON leaves it null, and each later !! lookup throws and is caught.
                try {
                    val obj = response.errorBody()
                    val str = obj!!.string()
                    jObjError = JSONObject(str)
                    apiRespCode = jObjError.getString("code")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    message = jObjError!!.getString("message")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // The "error" key is tried only when "message" was absent.
                if (message == null) {
                    try {
                        message = jObjError!!.getString("error")
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                try {
                    status = jObjError!!.getString("status")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                try {
                    // Some errors come nested as {"error": {"code": ..., "message": ...}}
                    val jObjErrorDetail = jObjError!!.getJSONObject("error")
                    // The nested object supplies code and message only when no top-level code was
                    // found. For example, {"error":{"code":"E1","message":"m"}} gives apiResCode
                    // E1 and message m.
                    if (apiRespCode == null) {
                        apiRespCode = jObjErrorDetail.getString("code")
                        message = jObjErrorDetail.getString("message")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                baseErrorRes!!.apiResCode = apiRespCode
                baseErrorRes!!.status = status
                baseErrorRes!!.message = message
            } else {
                // With no response or no error body, only the default message is set; statusCode
                // still comes from the response below when there is one.
                baseErrorRes!!.message = DEFAULT_MSG
            }
            baseErrorRes!!.statusCode = response?.code() ?: DEFAULT_STATUS_CODE
            return this
        }

        /**
         * The checks run in order. A SocketTimeoutException whose message contains "407" returns
         * 900, because the plain "407" test comes after the timeout and unknown-host checks.
         */
        private fun getCode(e: Throwable): Int {
            try {
                val msgError = e.message
                if (msgError != null && msgError.contains("HTTP_PROXY_AUTH (407)")) {
                    return PROVIDER_ERROR_STATUS_CODE
                } else if (e is SocketTimeoutException) {
                    return SOCKET_TIME_OUT_STATUS_CODE
                } else if (e is UnknownHostException) {
                    return UN_KNOWN_HOST_STATUS_CODE
                } else if (msgError != null && msgError.contains("407")) {
                    return PROVIDER_ERROR_STATUS_CODE
                }
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
            return DEFAULT_STATUS_CODE
        }

        fun build(): BaseErrorRes {
            // If no setter was called, this returns an empty instance with statusCode 0 and null
            // fields.
            return if (baseErrorRes != null) baseErrorRes!! else BaseErrorRes()
        }

        fun getProviderErrorRes(): Builder {
            baseErrorRes = BaseErrorRes()
            baseErrorRes!!.statusCode = PROVIDER_ERROR_STATUS_CODE
            baseErrorRes!!.message = DATA_PROVIDER_ERROR
            return this
        }

    }
}
