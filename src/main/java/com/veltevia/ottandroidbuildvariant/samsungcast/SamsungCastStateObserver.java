package com.veltevia.ottandroidbuildvariant.samsungcast;

/**
 * Receives changes of the Samsung cast connection state.
 */
public interface SamsungCastStateObserver {

    /**
     * Called with the new state each time the cast connection moves between idle, connecting and
     * connected.
     */
    public void onStateChanged(SamsungCastStates state);
}
