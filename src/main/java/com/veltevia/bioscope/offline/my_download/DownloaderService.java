/*
 * Logs its lifecycle calls as a started service that cannot be bound. Each start request builds an
 * intent and pending intent for HomeActivity, then returns without further work.
 */
package com.veltevia.bioscope.offline.my_download;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.veltevia.ottandroidbuildvariant.home.view.HomeActivity;

public class DownloaderService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Log.d("DownloaderService", "onBind: ");
        // Returning null tells the system that clients cannot bind to this service.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("DownloaderService", "onCreate: ");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("DownloaderService", "onDestroy: ");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d("DownloaderService", "onStartCommand: ");
        Intent notificationIntent = new Intent(this, HomeActivity.class);
        PendingIntent pendingIntent
                = PendingIntent.getActivity(this, 0, notificationIntent, 0);

        // START_NOT_STICKY lets the system leave the service stopped after killing its process,
        // rather than recreating it.
        return START_NOT_STICKY;
    }
}
