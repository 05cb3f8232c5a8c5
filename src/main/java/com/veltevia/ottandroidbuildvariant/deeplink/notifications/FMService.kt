/*
 * Handles push-messaging callbacks. A refreshed token is passed to Adjust, written to preferences
 * and sent through userRepo. Each incoming message is turned into a NotBundle and posted as a
 * system notification. Message handling runs createPushNotification, then showNotification, which
 * either posts a text notification at once or first fetches the image and posts a picture
 * notification, falling back to text if the fetch fails. Every notification opens SplashActivity
 * with the deep-link URL, through a PendingIntent built by buildContentIntent.
 */
package com.veltevia.ottandroidbuildvariant.deeplink.notifications

import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.util.Log
import com.adjust.sdk.Adjust
import com.veltevia.mirevio.view.core.ResponseCallback
import com.veltevia.mirevio.view.model.user.UpdateFcmTokenRqb
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallRandomFree
import com.veltevia.mirevio.view.mvp_api.repo.UserRepoImplFree
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton
import com.veltevia.ottandroidbuildvariant.deeplink.IntentHelper
import com.veltevia.ottandroidbuildvariant.splash.view.SplashActivity
import com.veltevia.ottandroidbuildvariant.utils.notification.NotBundle
import com.veltevia.ottandroidbuildvariant.utils.notification.NotificationUtils
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FMService : Hilt_FMService() {

    /**
     * One repository instance is reused for every token update.
     */
    private var userRepo: UserRepoImplFree = UserRepoImplFree()

    override fun onDeletedMessages() {
        super.onDeletedMessages()
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d(TAG, "onNewToken: id: token received")

        Adjust.setPushToken(token, applicationContext)

        //save to preference
        val prefs = getSharedPreferences("_", MODE_PRIVATE)
        prefs.edit().putString("token", token).apply()

        BaseSingleton.getPreferencesHelper().setFcmToken(token)
        // Read after setFcmToken and sent as externalUserId; it is whatever the helper holds now
        // and is not refreshed here.
        val appInstanceId = BaseSingleton.getPreferencesHelper().getFbAppInstanceId()

        Log.d(TAG, "onNewToken: appInstanceId: $appInstanceId")

        val rqb = UpdateFcmTokenRqb(token = token, externalUserId = appInstanceId)
        // The callback is null, so the outcome of the update is not observed.
        userRepo.updateFcmToken(rqb, null)
    }

    /**
     * Called when message is received.
     * @param remoteMessage Remote message that has been received.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        createPushNotification(remoteMessage)
    }

    /**
     * Accepts two payload shapes. With a notification block, the title, body and image come from
     * that block. A data-only message instead takes its title from data["body"], its body from
     * data["message"] and its image from data["imageUrl"]. In both shapes, a non-empty
     * data[deepLinkKey] becomes the URL. A message with neither a notification block nor data
     * posts nothing.
     */
    fun createPushNotification(message: RemoteMessage?) {
        if (message == null) {
            return
        }

        val notification = message.notification
        if (notification != null) {
            val title = notification.title
            val body = message.notification!!.body
            Log.d(TAG, "createPushNotification: title: $title")
            Log.d(TAG, "createPushNotification: body: $body")

            // A missing title or body becomes an empty string, so a notification is still posted
            // when both are absent.
            val notBundle = NotBundle(title ?: "", body ?: "")
            val imageUri = message.notification!!.imageUrl
            if (imageUri != null) {
                Log.d(TAG, "createPushNotification: imageUri: $imageUri")

                //Uri to String
                val imageUrl = imageUri.toString()
                // Setting imageUrl is what later sends showNotification down the fetch path.
                notBundle.imageUrl = imageUrl
            }
            if (message.data.size > 0) {
                val url = message.data[IntentHelper.deepLinkKey]
                url?.let {
                    if (it.isNotEmpty()) {
                        notBundle.url = it
                    }
                }
            }

            showNotification(notBundle)
        } else if (message.data.size > 0) {
            Log.d(TAG, "createPushNotification: remoteMessage.getData: ${message.data}")
            val title = message.data["body"]
            val body = message.data["message"]

            val notBundle = NotBundle(title ?: "", body ?: "")

            val imageUrl = message.data["imageUrl"]
            if (imageUrl != null) {
                Log.d(TAG, "createPushNotification: imageUri: $imageUrl")
                notBundle.imageUrl = imageUrl
            }
            val url = message.data[IntentHelper.deepLinkKey]
            url?.let {
                if (it.isNotEmpty()) {
                    notBundle.url = it
                }
            }

            Log.d(TAG, "createPushNotification: notBundle: $notBundle")

            showNotification(notBundle)
        }
    }

    private fun buildContentIntent(notBundle: NotBundle): PendingIntent {
        val intent = Intent(this, SplashActivity::class.java)
        intent.addFlags(
            Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP
        )
        intent.putExtra(IntentHelper.deepLinkKey, notBundle.url)
        // Extras are not part of PendingIntent identity. With request code 0, each call returns
        // the one shared PendingIntent, and FLAG_UPDATE_CURRENT overwrites its deep link, so every
        // posted notification opens the most recently set URL.
        return PendingIntent.getActivity(
            this,
            0,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun showNotification(notBundle: NotBundle) {
        val imageUrl = notBundle.imageUrl
        // Any non-null imageUrl, even an empty string, takes the fetch path.
        if (imageUrl == null) {
            showNotificationWithoutImage(notBundle)
        } else {
            loadImageAndNotify(notBundle)
        }
    }

    private fun loadImageAndNotify(notBundle: NotBundle?) {
        if (notBundle == null) {
            return
        }

        val imageUrl = notBundle.imageUrl ?: return

        // Posting happens inside the callback, so it runs when getImage reports rather than before
        // this method returns; on failure the text form is posted so the message is still shown.
        NetworkCallRandomFree().getImage(imageUrl, object : ResponseCallback<Bitmap> {
            override fun onSuccess(image: Bitmap?) {
                // A success with a null bitmap still takes the picture path and passes null on.
                showNotificationWithImage(notBundle, image)
            }

            override fun onFailure(throwable: Throwable) {
                showNotificationWithoutImage(notBundle)
            }
        })
    }

    private fun showNotificationWithImage(notBundle: NotBundle, image: Bitmap?) {
        NotificationUtils.showBigPictureNotification(
            this,
            notBundle,
            buildContentIntent(notBundle),
            image
        )
    }

    private fun showNotificationWithoutImage(notBundle: NotBundle) {
        NotificationUtils.showBigTextNotificationOnChannel(
            this,
            notBundle,
            buildContentIntent(notBundle)
        )
    }

    companion object {
        private val TAG = FMService::class.java.simpleName
    }
}
