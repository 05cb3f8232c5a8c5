/*
 * Gson fills the public fields from the id, name and is_premium keys, and the getters return them
 * as stored.
 */
package com.veltevia.bioscope.ui.more_tv.model;

import com.google.gson.annotations.SerializedName;

/**
 * A channel of the earlier all-channels list: its id (which names its logo image), its name and
 * whether it is premium.
 */
public class Channel {

    /**
     * Boxed, so it is null when id is missing, while premiumStatus, a primitive, then stays false.
     */
    @SerializedName("id")
    public Integer channelId;
    @SerializedName("name")
    public String name;
    @SerializedName("is_premium")
    public boolean premiumStatus;

    public Integer getChannelId() {
        return channelId;
    }

    public String getName() {
        return name;
    }

    public boolean getPremiumStatus() {
        return premiumStatus;
    }
}
