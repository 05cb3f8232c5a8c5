/*
 * Carries the details model's Content_ by reference; being distinct from ContentSelectedEvent3
 * lets subscribers tell selector-row taps from see-more taps.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.videodetails.details_model.Content_;

/**
 * Posted on the default EventBus when a content of a content selector row is tapped; carries that content.
 */
public class ContentSelectedEvent2 {

    private final Content_ content;

    public ContentSelectedEvent2(Content_ content) {
        this.content = content;
    }

    public Content_ getContent() {
        return content;
    }
}
