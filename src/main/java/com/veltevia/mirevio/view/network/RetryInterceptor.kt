package com.veltevia.mirevio.view.network

import android.os.SystemClock

import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor: Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // The first attempt is outside the loop, so a request that gets 425 each time makes at
        // most four attempts in all.
        var response = chain.proceed(request)
        var tryCount = 0

        // Retry up to three times, three seconds apart, while the server answers 425 Too Early
        while (!response.isSuccessful && response.code == 425 && tryCount < 3) {
            try {
                // Blocks the OkHttp worker thread for the three-second delay.
                SystemClock.sleep(3000L)
                // The earlier response is closed before it is replaced.
                response.close()
                response = chain.proceed(request)
            } catch (exception: Exception) {
                // If the retry throws, the previous, closed 425 response is kept and the count still
                // advances, so the loop always ends.
                exception.printStackTrace()
            }
            tryCount++
        }
        return response
    }
}
