package com.veltevia.ottandroidbuildvariant.samsungcast;

/**
 * Connection state of the MultiScreen SDK.
 */
public enum SamsungCastStates {

    /**
     * IDLE means no connection; CONNECTING is the step before CONNECTED.
     */
    IDLE, CONNECTING, CONNECTED;
}
