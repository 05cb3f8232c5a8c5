/*
 * The kinds of source an item can be: on-demand, live, or live with rewind.
 */
package com.mirevio.bongoplayerlib.model;

public enum PlayListItemType {
    VOD,
    LIVE,
    LIVE_WITH_REWIND
}
