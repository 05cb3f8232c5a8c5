/*
 * Wraps the tapped home-model Content in a final field, so subscribers get the very object the row
 * held; no copy is made.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.home.model.homefragment.Content;

/**
 * Posted on the default EventBus when a content of a category's featured row is tapped; carries that content.
 */
public class CategoryFeatureClickEvent {

    private final Content content;

    public CategoryFeatureClickEvent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }
}
