/*
 * Defines one callback that receives a SamsungCastConnectStates value.
 */
package com.veltevia.ottandroidbuildvariant.samsungcast;

public interface SamsungCastConnectStateObserver {
    void onConnectStateChanged(SamsungCastConnectStates connectStates);
}
