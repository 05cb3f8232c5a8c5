// A stand-in for the Samsung Smart View (multiscreen) SDK's Channel and its listeners; the SDK is not served by Maven
// Central.
package com.samsung.multiscreen;

public class Channel {
    public interface OnConnectListener {
        void onConnect(Client client);
    }

    public interface OnDisconnectListener {
        void onDisconnect(Client client);
    }

    public interface OnErrorListener {
        void onError(Error error);
    }
}
