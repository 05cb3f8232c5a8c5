/*
 * Carries the profile model's ContentItem of the tapped history row by reference; it is set once
 * in the constructor and read through getItem.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.profile.data.model.ContentItem;

/**
 * Posted on the default EventBus when a row of the watch history list is tapped; carries that history item.
 */
public class WatchHistoryEvent {

    private final ContentItem item;

    public WatchHistoryEvent(ContentItem item) {
        this.item = item;
    }

    public ContentItem getItem() {
        return item;
    }
}
