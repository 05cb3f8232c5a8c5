/*
 * Provider tags returned by DrmData.getProvider in the shown holders.
 */
package com.mirevio.bongoplayerlib.drm.model;

public enum DrmProvider {
    LIONS_GATE,
    EXINOM,
    NONE
}
