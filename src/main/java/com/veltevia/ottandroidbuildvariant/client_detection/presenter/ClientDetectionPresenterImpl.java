/*
 * Looks up the client's country through a network call and reports the result to a caller-supplied
 * listener. detectCountry first asks the view whether a network is available, then returns early
 * on a null listener, and only then starts an asynchronous request whose callback reads the
 * embedded client info. The request IP from any embedded response is written to the shared static
 * BaseSingleton.requestIp before the status code is examined, so other code reads whatever the
 * latest response carried.
 */
package com.veltevia.ottandroidbuildvariant.client_detection.presenter;

import com.veltevia.bioscope.R;
import com.veltevia.mirevio.view.core.CallInfo;
import com.veltevia.mirevio.view.core.NRCallback;
import com.veltevia.mirevio.view.model2.ClientDetectionRsp;
import com.veltevia.mirevio.view.model2.ClientInfoRes;
import com.veltevia.mirevio.view.mvp_api.call.NetworkCallRandomFree;
import com.veltevia.ottandroidbuildvariant.base.BaseSingleton;
import com.veltevia.ottandroidbuildvariant.client_detection.ClientDetectionContract;

public class ClientDetectionPresenterImpl implements ClientDetectionContract.ClientDetectionPresenter {

    /**
     * The view answers the network check and shows the error message, both before any request
     * starts.
     */
    public ClientDetectionContract.ClientDetectionView view;
    public ClientDetectionContract.Interactor interactor;

    public ClientDetectionPresenterImpl(ClientDetectionContract.ClientDetectionView view, ClientDetectionContract.Interactor interactor) {
        this.interactor = interactor;
        this.view = view;
    }

    @Override
    public void detectCountry(final ClientDetectionContract.CountryCodeListener listener) {
        // The network check runs before the listener check, so without a network the view gets the
        // message even when the listener is null.
        if (!view.isNetworkAvailable()) {
            view.showMessage(R.string.network_error_msg);
            return;
        }
        if (listener == null) return;

        // The callback runs after detectCountry has returned, so the captured listener is invoked
        // later, once per completed request.
        new NetworkCallRandomFree().getClientData(new NRCallback<ClientDetectionRsp>() {
            @Override
            public void onFailure(Throwable e, CallInfo callInfo) {
                // A transport failure passes an empty string rather than null, as does a response
                // with no embedded body below.
                listener.onCountryCodeError("");
            }

            @Override
            public void onSuccess(ClientDetectionRsp response, CallInfo callInfo) {
                if (response != null && response.getEmbedded() != null) {
                    ClientInfoRes infoRes = response.getEmbedded();
                    // Stored before the status check, so the IP is updated for every status code,
                    // including 403.
                    BaseSingleton.requestIp = infoRes.getRequestIp();
                    if (infoRes.getStatusCode() == 200 && infoRes.getCountryCode() != null) {
                        listener.onCountryCodeError(infoRes.getCountryCode());
                    } else if (infoRes.getStatusCode() == 403) {
                        // Access denied: hand over the HTML page sent by the server
                        listener.onCountryCodeDetected(infoRes.getHtml());
                    } else {
                        // Every other case lands here; for example, status 200 with a null country
                        // code passes null on to the listener.
                        listener.onCountryCodeError(infoRes.getCountryCode());
                    }
                } else {
                    listener.onCountryCodeError("");
                }
            }
        });

    }
}
