/*
 * Signals a tap with no item attached; the one string passed in is stored once and never changes.
 */
package com.veltevia.bioscope.events;

/**
 * Posted on the default EventBus when the live TV strip's more link is tapped; carries the literal "MORE".
 */
public class MoreClickEvent {

    private final String value;

    public MoreClickEvent(String value) {
        this.value = value;
    }
}
