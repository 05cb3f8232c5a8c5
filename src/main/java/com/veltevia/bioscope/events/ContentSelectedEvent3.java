/*
 * Holds the tapped Content_ in a final field; ContentSelectedEvent2 subscribers are not called for
 * it, since EventBus matches on event class.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.videodetails.details_model.Content_;

/**
 * Posted on the default EventBus when a content of a see-more list is tapped; carries that content.
 */
public class ContentSelectedEvent3 {

    private final Content_ content;

    public ContentSelectedEvent3(Content_ content) {
        this.content = content;
    }

    public Content_ getContent() {
        return content;
    }
}
