/*
 * Turns incoming push messages into system notifications. a(RemoteMessage) draws a random id into
 * a static field, and handleRemoteMessage gathers the title, body, target and image keys.
 * sendNotification2 picks the screen to open from the Type key and builds a PendingIntent.
 * prepareNotification then either posts at once or first downloads the image on an OkHttp callback
 * thread, and showNotification builds and posts the notification under that same static id. A
 * separate override stores each new token in private preferences.
 */
package com.veltevia.bioscope.pushservice;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.veltevia.bioscope.R;
import com.veltevia.bioscope.content_selector.view.ContentSelectorActivity;
import com.veltevia.bioscope.home.view.activities.HomeActivity;
import com.veltevia.bioscope.splash.view.SplashActivity;
import com.veltevia.bioscope.utils.AppPreferences;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.io.IOException;
import java.util.Random;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>
 * A class extends FirebaseMessagingService
 */
public class BioscopePushNotificationService extends FirebaseMessagingService {
    /**
     * Used as the channel for messages whose Type matches none of the four handled values; it is
     * public, static and not final.
     */
    public static String channelId = "bioscope";
    /**
     * Assigned once per incoming message, then read both as the PendingIntent request code and as
     * the id passed to notify, possibly later from the download callback.
     */
    private static int notificationId;
    AppPreferences preferences = AppPreferences.getInstance();


    /**
     * Yields a value from 0 to Integer.MAX_VALUE - 1, so the id is never negative; a new id per
     * message keeps a later notification from replacing an earlier one unless two draws happen to
     * collide.
     */
    private int generateNotificationId() {
        Random random = new Random();
        return random.nextInt(Integer.MAX_VALUE);
    }

    private void addUidExtra(Intent intent, String uid) {
        // With a null uid no extra is added, so the opened activity finds nothing under that key.
        if (uid != null) {
            intent.putExtra("key_clicked_push_notification_uid", uid);
        }
    }

    private void prepareNotification(String pushChannel, String messageBody, String text,  String image, PendingIntent pendingIntent) {

        Log.d("BioscopePushNotificatio","preparedNotification() called with: messageBody = [" + messageBody + "], text = [" + text + "], imageUrl = [" + image + "], pendingIntent = [" + pendingIntent + "]");
        // If either string is null the message is dropped silently. Without an image the
        // notification posts at once on the calling thread; with one, it posts later from the
        // OkHttp callback.
        if (text == null || messageBody == null)
            return;
        if (image == null){
            showNotification(pushChannel,messageBody,text,null,pendingIntent);
            return;
        }
        Request request = new Request.Builder().a(image).c();
        FirebasePerfOkHttpClient.enqueue(new OkHttpClient().newCall(request), new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed download still posts the notification, just without a picture.
                showNotification(pushChannel,messageBody,text,null,pendingIntent);
                Log.d("BioscopePushNotificatio","onFailure() called with: call = [" + call + "], e = [" + e + "]");
            }

            @Override
            public void onResponse(Call call, Response response) {
                Bitmap image = null;
                try {
                    // The picture is forced to 1024x512 whatever its shape. Any exception, such as
                    // from a body that does not decode, leaves image null, so the notification is
                    // still posted without the picture.
                    image =  Bitmap.createScaledBitmap(BitmapFactory.decodeStream(response.h().byteStream()),
                            1024, 512, false);
                }catch (Exception e){
                    e.printStackTrace();
                }
                showNotification(pushChannel,messageBody,text,image,pendingIntent);
                Log.d("BioscopePushNotificatio","onResponse() called with: call = [" + call + "], response = [" + response + "]");
            }
        });
    }

    /**
     * The Type match is case-sensitive: "VOD" and "CHANNEL" open HomeActivity with a content id or
     * a slug, "URL" opens a view intent for the url, and "CONTENT" opens ContentSelectorActivity.
     * Anything else, null or "vod" included, opens SplashActivity on channelId. Matched types use
     * the Type string itself as their channel id.
     */
    private void sendNotification2(String uid, String messageBody, String text,
                                  String image,
                                  String anotherActivity,
                                  String Type, String bongoId, String slug, String needUrl) {
        Log.d("BioscopePushNotificatio","sendNotification() called with: messageBody = [" + messageBody + "], text = [" + text + "], " +
                "image = [" + image + "], TrueOrFalse = [" + anotherActivity + "], " +
                "Type = [" + Type + "], bongoId = [" + bongoId + "]," +
                " slug = [" + slug + "], url = [" + needUrl + "]");

        PendingIntent pendingIntent;
        String pushChannel;
        if ("VOD".equals(Type)) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtra("BONGO_ID", bongoId);
            intent.putExtra("HOME_FACTIVITY", 1);
            addUidExtra(intent, uid);
            // The static id doubles as the request code, and FLAG_IMMUTABLE meets the explicit
            // mutability flag that newer Android versions require.
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            pushChannel = Type;
        } else if ("CHANNEL".equals(Type)) {
            Intent intent = new Intent(getApplicationContext(), HomeActivity.class);
            intent.putExtra("HOME_FACTIVITY", 1);
            intent.putExtra("CHANNEL_SLUG", slug);
            addUidExtra(intent, uid);
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            pushChannel = Type;
        }  else if ("URL".equals(Type)) {
            Intent intent;
            intent = new Intent(Intent.ACTION_VIEW);
            addUidExtra(intent, uid);
            // If the url key is missing, parsing null throws, and the outer catch in
            // handleRemoteMessage drops the message with no notification.
            Uri uri = Uri.parse(needUrl);
            intent.setData(uri);
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            pushChannel = Type;
        } else if ("CONTENT".equals(Type)) {
            Intent intent = new Intent(getApplicationContext(), ContentSelectorActivity.class);
            intent.putExtra("CONTENT_SELECTOR_SLUG",slug);
            intent.putExtra("HOME_FACTIVITY",1);
            addUidExtra(intent, uid);
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            pushChannel = Type;
        } else {
            Intent intent = new Intent(getApplicationContext(), SplashActivity.class);
            // CLEAR_TOP removes any activities above an existing SplashActivity instead of
            // stacking another copy on top.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("AnotherActivity", anotherActivity);
            addUidExtra(intent, uid);
            pendingIntent = PendingIntent.getActivity(getApplicationContext(), notificationId, intent, PendingIntent.FLAG_IMMUTABLE);
            pushChannel = channelId;
        }
        prepareNotification(pushChannel, messageBody, text,image, pendingIntent);
    }

    private void handleRemoteMessage(RemoteMessage message) {
        try {
            // uid is kept only when it is present and non-empty; a failure while reading it is
            // logged, and the rest of the handling still runs.
            String uid = null;

            try {
                if (message.a().get("uid") != null &&
                        !message.a().get("uid").isEmpty()) {
                    uid = message.a().get("uid");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            String messageBody = null;
            String text = null;
            // The values from b() seed text and messageBody first. Non-empty "message" and
            // "contentTitle" entries then override them, so either source alone is enough.
            if (message.b() != null) {
                if (message.b().a() != null)
                    text = message.b().a();
                if (message.b().b() != null)
                    messageBody = message.b().b();
            }
            if (message.a().size() > 0 ) {
                if (message.a().get("message")!=null &&
                !message.a().get("message").isEmpty()){
                    messageBody = message.a().get("message");
                }
                if (message.a().get("contentTitle")!=null &&
                        !message.a().get("contentTitle").isEmpty()){
                    text = message.a().get("contentTitle");
                }
            }
            String image = message.a().get("image");
            String AnotherActivity = message.a().get("AnotherActivity");
            String Type = message.a().get("Type");
            String bongoId = message.a().get("bongoId");
            String slug = message.a().get("slug");
            String url = message.a().get("url");

            // An empty image string is turned into null, so prepareNotification skips the
            // download.
            if (image != null && !TextUtils.isEmpty(image)) {
                sendNotification2(uid, messageBody, text, image, AnotherActivity, Type, bongoId, slug, url);
            }else {
                sendNotification2(uid, messageBody, text, null, AnotherActivity, Type, bongoId, slug, url);
            }

            Log.d("BioscopePushNotificatio","pushNotificationFromFireBase() called with: remoteMessage = [" + message + "]");
        } catch (Exception e) {
            e.printStackTrace();
            Log.d("BioscopePushNotificatio","pushNotificationFromFireBase() called with: remoteMessage = [" + e.getMessage() + "]");
        }
    }

    @Override
    public void a(RemoteMessage remoteMessage) {
        // The id is set before handling begins, so this message's PendingIntent and notify call
        // share it.
        notificationId = generateNotificationId();
        try {
            // Only messages with at least one entry from a() are handled; all others are ignored.
            if (remoteMessage.a().size() > 0 ) {
                handleRemoteMessage(remoteMessage);
                Log.d("BioscopePushNotificatio","remoteMessage.getData().get(\"uid\") "+ remoteMessage.a().get("uid"));
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    public void a(String s) {
        super.a(s);
        Log.d("BioscopePushNotificatio", "onNewToken: id: fcm token received");
        // Each token overwrites the previous one under key "token", and apply() writes to disk
        // asynchronously.
        SharedPreferences tokenPref = getSharedPreferences("_",MODE_PRIVATE);
        tokenPref.edit().putString("token", s).apply();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * messageBody becomes the notification title and text becomes the body line. On Android O and
     * later the channel is created on every call, which leaves an existing channel's importance
     * unchanged. The big-picture style is attached only when a bitmap exists.
     */
    public void showNotification(String pushChannelId, String messageBody, String text,
                                  Bitmap image, PendingIntent pendingIntent) {
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(messageBody);
        bigPictureStyle.setSummaryText(text);
        bigPictureStyle.bigPicture(image);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationCompat.Builder notificationBuilder;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(pushChannelId,pushChannelId, NotificationManager.IMPORTANCE_DEFAULT);
            channel.setLightColor(Color.GREEN);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
            notificationManager.createNotificationChannel(channel);
            notificationBuilder = new NotificationCompat.Builder(this, pushChannelId);
        } else {
            notificationBuilder = new NotificationCompat.Builder(this);
        }

        notificationBuilder.setContentTitle(messageBody)
        .setContentText(text)
        .setSmallIcon(R.drawable.ic_bioscope_notification)
        .setLargeIcon(BitmapFactory.decodeResource(getResources(),
                R.drawable.bioscopenew2))
        .setAutoCancel(true)
        .setPriority(NotificationCompat.PRIORITY_MAX)
        .setColor(ContextCompat.getColor(this,R.color.color_notification_icon))
        .setSound(defaultSoundUri)
        .setContentIntent(pendingIntent);
        if (image != null) {
            notificationBuilder.setStyle(bigPictureStyle);
        }
        // Posts under the current static id, so a second post with the same id replaces the first.
        notificationManager.notify(notificationId , notificationBuilder.build());

        Log.d("BioscopePushNotificatio","pendingIntent() called with: messageBody = [" + messageBody + "], text = [" + text + "], image = [" + image + "], notificationId = [" + notificationId + "]");
    }
}
