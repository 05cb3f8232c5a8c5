/*
 * Lists the two connection states: disconnected and connected.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

public enum SamsungCastConnectStates {
    DISCONNECTED,
    CONNECTED
    ;
}
