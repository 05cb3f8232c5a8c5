/*
 * Sends a tagged message to a remote log endpoint along with the stored user id, the current user
 * id and name, and fixed package and release strings. A lazily created shared instance serves
 * callers. Each call builds a fresh request and sends it through a new NetworkCallRandomFree
 * without waiting for or reporting the result.
 */
package com.veltevia.ottandroidbuildvariant.internal_log.drm;

import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.mirevio.view.model2.log.RemoteLogRequest;
import com.veltevia.mirevio.view.model2.log.RemoteLogResponse;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallRandomFree;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;

public class LogHelper implements RemoteLogInterface {
    public static LogHelper instance;

    /**
     * The method is synchronized so concurrent first calls still create a single instance.
     */
    public static synchronized LogHelper getInstance() {
        if (instance == null) {
            instance = new LogHelper();
        }
        return instance;
    }

    public void logToRemote(String tagString, String msg) {
        String userId = BaseSingleton.getPreferencesHelper().getUserId();
        String msisdn = BaseSingleton.getCurrentUserId();
        String packageName = "com.veltevia.bioscope";
        String releaseVersion = "4.3.7";
        String username = BaseSingleton.currentUserName;
        // User values are read at call time, so each log carries whoever is signed in when it is
        // sent.
        RemoteLogRequest request = RemoteLogRequest.newInstance(msg, userId, msisdn, packageName, releaseVersion, username);
        NetworkCallRandomFree remoteCall = new NetworkCallRandomFree();
        // Both callbacks are empty, so a failed send is dropped and the caller never learns
        // whether the log arrived.
        remoteCall.sendRemoteLog(tagString, request, new NRCallback<RemoteLogResponse>() {
            @Override
            public void onSuccess(RemoteLogResponse data, CallInfo callInfo) {
            }

            @Override
            public void onFailure(Throwable th, CallInfo callInfo) {
            }
        });
    }
}
