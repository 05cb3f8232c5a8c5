package com.facebook

import android.content.Intent
import com.facebook.internal.CallbackManagerImpl

interface CallbackManager {
    /**
     * Passes on the result of an activity.
     *
     * @param requestCode the request code passed into your activity result
     * @param resultCode the result code passed into your activity result
     * @param data the data passed into your activity result
     */
    fun a(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    /**
     * Value holder for one activity result; data is nullable because an activity result may carry
     * no Intent.
     */
    data class ActivityResultParameters(
        val requestCode: Int,
        val resultCode: Int,
        val data: Intent?
    )

    /**
     * Each call builds a new instance, so separate calls never share a manager.
     */
    object Factory {
        /**
         * Creates a new instance of [CallbackManager].
         */
        @JvmStatic
        fun a(): CallbackManager = CallbackManagerImpl()
    }
}
