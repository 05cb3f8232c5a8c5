/*
 * The logged line gives the method, then the headers, then the body, then the URL. The request
 * passed on is the same object that was read, so logging does not change what is sent.
 */
package com.veltevia.mirevio.view.network

import okhttp3.Interceptor
import okhttp3.Response
import okio.Buffer

/**
 * Hands each request to [logger] as an equivalent curl command line, then sends it on unchanged.
 */
class CurlLoggingInterceptor(private val logger: (String) -> Unit) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val curl = StringBuilder("curl -X ").append(request.method)
        for ((name, value) in request.headers) {
            // Each header becomes its own -H option, so a name that repeats gives repeated
            // options.
            curl.append(" -H \"").append(name).append(": ").append(value).append('"')
        }
        // A request without a body, such as a GET, adds no --data part; otherwise the body is
        // copied into a local buffer and decoded as UTF-8.
        request.body?.let { body ->
            val buffer = Buffer()
            body.writeTo(buffer)
            curl.append(" --data '").append(buffer.readUtf8()).append('\'')
        }
        curl.append(" \"").append(request.url).append('"')
        logger(curl.toString())
        return chain.proceed(request)
    }
}
