/*
 * Passes the tapped Slide from the home.model.homefragment package to EventBus subscribers by
 * reference, through a final field.
 */
package com.veltevia.bioscope.events;

import com.veltevia.bioscope.home.model.homefragment.Slide;

/**
 * Posted on the default EventBus when a banner slide is tapped; carries that slide.
 */
public class SlideClickEvent {

    private final Slide slide;

    public SlideClickEvent(Slide slide) {
        this.slide = slide;
    }

    public Slide getSlide() {
        return slide;
    }
}
