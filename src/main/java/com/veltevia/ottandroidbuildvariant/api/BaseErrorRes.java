/*
 * Describes an API failure as a status string, an API result code, a message and a numeric status
 * code; Gson maps the first three from JSON keys. The nested Builder fills one instance from a
 * single source. That source is a plain message, a Throwable mapped to the synthetic codes 407,
 * 900 or 999 (else 0), or a Retrofit error Response whose error body is parsed as JSON with
 * several fallbacks. Each with* call replaces the previous result, so only the last one counts.
 */
package com.veltevia.ottandroidbuildvariant.api;

import com.google.gson.annotations.SerializedName;

import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONObject;

import retrofit2.Response;
import retrofit2.http.Header;

public class BaseErrorRes {

    /**
     * 999 and 900 are app-level codes for unknown host and timeout, not HTTP statuses; 407 matches
     * the HTTP proxy-authentication status.
     */
    public static int unknownHostCode = 999;
    public static int timeoutCode = 900;
    public static int proxyAuthCode = 407;
    public static int defaultCode = 0;

    public static String defaultMessage = "Un expected error";

    @SerializedName("status")
    private String status;
    @SerializedName("code")
    private String apiResCode;
    @SerializedName("message")
    private String message;

    /**
     * Set by the Builder from the HTTP response code or from a synthetic code.
     */
    public int statusCode; //e.g, 200
    public Header header;

    public String getApiResCode() {
        return apiResCode;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setApiResCode(String apiResCode) {
        this.apiResCode = apiResCode;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public String toString() {
        return "BaseErrorRes{" +
                "status='" + status + '\'' +
                ", apiResCode='" + apiResCode + '\'' +
                ", message='" + message + '\'' +
                ", statusCode=" + statusCode +
                ", header=" + header +
                '}';
    }

    public static class Builder {
        public BaseErrorRes result;

        public Builder withMessage(String message) {
            result = new BaseErrorRes();
            // A message-only error always has status code 0, and its API code and status stay
            // null.
            result.setStatusCode(defaultCode);
            result.setMessage(message);

            return this;
        }

        public Builder withException(Throwable t) {
            result = new BaseErrorRes();
            int code = resolveErrorCode(t);
            result.setStatusCode(code);
            // The message may be null when the throwable carries none.
            result.setMessage(t.getMessage());

            return this;
        }

        public Builder withResponse(Response response) {
            String message;
            String code;
            String status;

            result = new BaseErrorRes();

            // With no error body only the default message is set; code and status stay null, but
            // the HTTP code below is still applied.
            if (response == null || response.errorBody() == null) {
                //just setting a common message
                result.setMessage(defaultMessage);
            } else {
                JSONObject jObjError = null;

                try {
                    // string() reads the error body to its end, so the body cannot be read again
                    // afterwards. If the text is not JSON, jObjError stays null and each later
                    // lookup throws and is caught, leaving message and status null.
                    jObjError = new JSONObject(response.errorBody().string());
                    code = jObjError.getString("code");
                } catch (Exception e) {
                    code = null;
                    e.printStackTrace();
                }

                try {
                    message = jObjError.getString("message");
                } catch (Exception e) {
                    message = null;
                    e.printStackTrace();
                }

                // Falls back to a top-level "error" string, so {"error":"bad token"} gives the
                // message "bad token".
                if (message == null) {
                    try {
                        message = jObjError.getString("error");
                    } catch (Exception e) {
                        message = null;
                        e.printStackTrace();

                    }
                }

                try {
                    status = jObjError.getString("status");
                } catch (Exception e) {
                    status = null;
                    e.printStackTrace();

                }

                try{
                    // Used only when no top-level code was found. For example,
                    // {"error":{"code":"E1","message":"x"}} gives code E1 and message x. If
                    // "error" is not an object, the lookup throws and the earlier values stay.
                    JSONObject error = jObjError.getJSONObject("error");

                    if(code==null) {
                        // fall back to the nested error object
                        code = error.getString("code");
                        message = error.getString("message");
                    }
                }catch (Exception e) {
                    e.printStackTrace();
                }

                result.setApiResCode(code);
                result.setStatus(status);
                result.setMessage(message);
            }

            if (response != null) {
                // The HTTP status is recorded whenever a response exists, even when its body could
                // not be parsed.
                result.setStatusCode(response.code());
            }

            return this;
        }

        public BaseErrorRes build() {
            // Without any with* call, returns an empty instance with status code 0 and null
            // fields.
            if (result != null) {
                return result;
            } else {
                return new BaseErrorRes();
            }
        }

        /**
         * Checks in a fixed order: the exact "HTTP_PROXY_AUTH (407)" text, then timeout, then
         * unknown host, then any message containing "407". For example, an UnknownHostException
         * whose message mentions 407 yields 999, because the type check comes before the loose
         * text match.
         */
        public final int resolveErrorCode(Throwable t) {
            try {
                String message = t.getMessage();

                if ( message != null ) {
                    if ( message.contains("HTTP_PROXY_AUTH (407)") )
                        return BaseErrorRes.proxyAuthCode;
                }

                if (t instanceof SocketTimeoutException)
                    return BaseErrorRes.timeoutCode;

                if (t instanceof UnknownHostException)
                    return BaseErrorRes.unknownHostCode;

                if ( message != null ) {
                    if ( message.contains("407") )
                        return BaseErrorRes.proxyAuthCode;
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

            return defaultCode;
        }
    }
}
