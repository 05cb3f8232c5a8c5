/*
 * A type separate from ChannelClickEvent, so EventBus, which dispatches by event class, routes
 * strip taps to their own handlers.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.home.model.homefragment.Channel;

/**
 * Posted on the default EventBus when a channel of the home live TV strip is tapped; carries that channel.
 */
public class ChannelSelectedEvent {

    private final Channel channel;

    public ChannelSelectedEvent(Channel channel) {
        this.channel = channel;
    }

    public Channel getChannel() {
        return channel;
    }
}
