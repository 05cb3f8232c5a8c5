/*
 * Carries the more_tv model's Channel, so handlers subscribed to the home-model channel events are
 * not called for it.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.more_tv.model.Channel;

/**
 * Posted on the default EventBus when a channel of the all-channels list is tapped; carries that channel.
 */
public class ChannelClickEvent3 {

    private final Channel channel;

    public ChannelClickEvent3(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
