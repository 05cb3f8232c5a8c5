/*
 * Callback pair for a cast session appearing and ending.
 */
package com.mirevio.bongoplayerlib.cast;

/** Told when a cast session becomes available or goes away. */
public interface SessionAvailabilityListener {
    void onCastSessionAvailable();

    void onCastSessionUnavailable();
}
