/*
 * Hands the tapped home-model Channel to EventBus subscribers unchanged, through a final field set
 * once in the constructor.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.home.model.homefragment.Channel;

/**
 * Posted on the default EventBus when a channel of a channel logo list is tapped; carries that channel.
 */
public class ChannelClickEvent {

    private final Channel channel;

    public ChannelClickEvent(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
