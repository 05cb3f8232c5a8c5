/*
 * Carries the featured row's home-model Content; its own class keeps these taps apart from
 * CategoryFeatureClickEvent, which carries the same Content type.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.ui.home.model.homefragment.Content;

/**
 * Posted on the default EventBus when a content of the home featured row is tapped; carries that content.
 */
public class FeaturedContentSelectedEvent {

    private final Content content;

    public FeaturedContentSelectedEvent(Content content) {
        this.content = content;
    }

    public Content getContent() {
        return content;
    }
}
