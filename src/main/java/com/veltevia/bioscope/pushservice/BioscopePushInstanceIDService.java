/*
 * Receives new messaging tokens and only logs that one arrived, without the token value.
 */
package com.veltevia.bioscope.pushservice;

import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;

public class BioscopePushInstanceIDService extends FirebaseMessagingService {


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);


        Log.d("BioscopePushInstanceIDS","onNewToken() called");
    }
}
